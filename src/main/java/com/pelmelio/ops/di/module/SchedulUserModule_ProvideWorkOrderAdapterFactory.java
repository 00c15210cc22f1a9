/*
 * Supplies the UserAdapter binding by calling SchedulUserModule.provideWorkOrderAdapter, which
 * creates a new UserAdapter. Each get goes through provideInstance and
 * proxyProvideWorkOrderAdapter, so every call yields a fresh adapter, and a null result would
 * raise a NullPointerException.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulUserModule_ProvideWorkOrderAdapterFactory
        implements Factory<UserAdapter> {
    /**
     * A module instance is needed because provideWorkOrderAdapter is not static, though that
     * method reads none of the module's state.
     */
    private final SchedulUserModule module;

    public SchedulUserModule_ProvideWorkOrderAdapterFactory(SchedulUserModule module) {
        this.module = module;
    }

    @Override
    public UserAdapter get() {
        return provideInstance(module);
    }

    public static UserAdapter provideInstance(SchedulUserModule module) {
        return proxyProvideWorkOrderAdapter(module);
    }

    public static SchedulUserModule_ProvideWorkOrderAdapterFactory create(SchedulUserModule module) {
        return new SchedulUserModule_ProvideWorkOrderAdapterFactory(module);
    }

    public static UserAdapter proxyProvideWorkOrderAdapter(SchedulUserModule instance) {
        return Preconditions.checkNotNull(
                instance.provideWorkOrderAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
