/*
 * Exposes ApplyMaterialFragmentModule's view as a Factory. get() runs provideInstance, then
 * proxyProvideView, which calls provideView and throws on null. The factory keeps just the module,
 * so every call returns the same view object the module was built with.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ApplyMaterialFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyMaterialFragmentModule_ProvideViewFactory
        implements Factory<ApplyMaterialFragmentContract.View> {
    private final ApplyMaterialFragmentModule module;

    public ApplyMaterialFragmentModule_ProvideViewFactory(ApplyMaterialFragmentModule module) {
        this.module = module;
    }

    @Override
    public ApplyMaterialFragmentContract.View get() {
        return provideInstance(module);
    }

    public static ApplyMaterialFragmentContract.View provideInstance(
            ApplyMaterialFragmentModule module) {
        return proxyProvideView(module);
    }

    public static ApplyMaterialFragmentModule_ProvideViewFactory create(
            ApplyMaterialFragmentModule module) {
        return new ApplyMaterialFragmentModule_ProvideViewFactory(module);
    }

    public static ApplyMaterialFragmentContract.View proxyProvideView(
            ApplyMaterialFragmentModule instance) {
        // A null view stored in the module surfaces here as NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
