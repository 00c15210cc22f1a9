/*
 * Supplies a UserAdapter by calling the module's provideWorkOrderAdapter through provideInstance
 * and proxyProvideWorkOrderAdapter, with a non-null check on the result. The factory keeps no
 * adapter of its own, so each get() produces a new UserAdapter from the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnginnerListModule_ProvideWorkOrderAdapterFactory implements Factory<UserAdapter> {
    private final EnginnerListModule module;

    public EnginnerListModule_ProvideWorkOrderAdapterFactory(EnginnerListModule module) {
        this.module = module;
    }

    @Override
    public UserAdapter get() {
        return provideInstance(module);
    }

    public static UserAdapter provideInstance(EnginnerListModule module) {
        return proxyProvideWorkOrderAdapter(module);
    }

    public static EnginnerListModule_ProvideWorkOrderAdapterFactory create(EnginnerListModule module) {
        return new EnginnerListModule_ProvideWorkOrderAdapterFactory(module);
    }

    /**
     * A null from the module would raise a NullPointerException with the message below; the shown
     * provides method always returns a new object.
     */
    public static UserAdapter proxyProvideWorkOrderAdapter(EnginnerListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideWorkOrderAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
