/*
 * Supplies PunchContract.View by returning the view held by a PunchModule. get delegates through
 * provideInstance to proxyProvideView, which calls provideView and throws a NullPointerException
 * if the module holds null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.PunchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PunchModule_ProvideViewFactory
        implements Factory<PunchContract.View> {
    /**
     * Module read afresh on every get; no value is cached here.
     */
    private final PunchModule module;

    public PunchModule_ProvideViewFactory(PunchModule module) {
        this.module = module;
    }

    @Override
    public PunchContract.View get() {
        return provideInstance(module);
    }

    public static PunchContract.View provideInstance(PunchModule module) {
        return proxyProvideView(module);
    }

    public static PunchModule_ProvideViewFactory create(PunchModule module) {
        return new PunchModule_ProvideViewFactory(module);
    }

    public static PunchContract.View proxyProvideView(PunchModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
