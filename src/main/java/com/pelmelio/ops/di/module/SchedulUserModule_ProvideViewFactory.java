/*
 * Supplies SchedulUserContract.View from the view a SchedulUserModule was built with. get goes
 * through provideInstance to proxyProvideView, which calls provideView and throws a
 * NullPointerException if the module was built with null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SchedulUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulUserModule_ProvideViewFactory
        implements Factory<SchedulUserContract.View> {
    /**
     * Read on every get; this factory stores no view of its own.
     */
    private final SchedulUserModule module;

    public SchedulUserModule_ProvideViewFactory(SchedulUserModule module) {
        this.module = module;
    }

    @Override
    public SchedulUserContract.View get() {
        return provideInstance(module);
    }

    public static SchedulUserContract.View provideInstance(SchedulUserModule module) {
        return proxyProvideView(module);
    }

    public static SchedulUserModule_ProvideViewFactory create(SchedulUserModule module) {
        return new SchedulUserModule_ProvideViewFactory(module);
    }

    public static SchedulUserContract.View proxyProvideView(SchedulUserModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
