/*
 * Supplies SetActivityContract.View from the view a SetActivityModule was constructed with. get
 * passes through provideInstance to proxyProvideView, which calls provideView and throws a
 * NullPointerException if that view is null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SetActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetActivityModule_ProvideViewFactory
        implements Factory<SetActivityContract.View> {
    /**
     * Read on every get; no view is cached in this factory.
     */
    private final SetActivityModule module;

    public SetActivityModule_ProvideViewFactory(SetActivityModule module) {
        this.module = module;
    }

    @Override
    public SetActivityContract.View get() {
        return provideInstance(module);
    }

    public static SetActivityContract.View provideInstance(SetActivityModule module) {
        return proxyProvideView(module);
    }

    public static SetActivityModule_ProvideViewFactory create(SetActivityModule module) {
        return new SetActivityModule_ProvideViewFactory(module);
    }

    public static SetActivityContract.View proxyProvideView(SetActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
