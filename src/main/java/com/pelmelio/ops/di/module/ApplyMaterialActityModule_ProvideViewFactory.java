/*
 * Hands out the view that ApplyMaterialActityModule holds. get() calls provideInstance, which
 * calls proxyProvideView, which reads provideView and rejects null with NullPointerException. Only
 * the module is needed, because the view is set once in its constructor and never replaced.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ApplyMaterialActityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyMaterialActityModule_ProvideViewFactory
        implements Factory<ApplyMaterialActityContract.View> {
    private final ApplyMaterialActityModule module;

    public ApplyMaterialActityModule_ProvideViewFactory(ApplyMaterialActityModule module) {
        this.module = module;
    }

    @Override
    public ApplyMaterialActityContract.View get() {
        return provideInstance(module);
    }

    public static ApplyMaterialActityContract.View provideInstance(
            ApplyMaterialActityModule module) {
        return proxyProvideView(module);
    }

    public static ApplyMaterialActityModule_ProvideViewFactory create(
            ApplyMaterialActityModule module) {
        return new ApplyMaterialActityModule_ProvideViewFactory(module);
    }

    public static ApplyMaterialActityContract.View proxyProvideView(
            ApplyMaterialActityModule instance) {
        // A module constructed with a null view fails here instead of injecting null.
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
