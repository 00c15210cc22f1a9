/*
 * Returns the FaultDetailActityContract.View kept by a FaultDetailActityModule. get() passes
 * through provideInstance and proxyProvideView to the module's provideView. A null view raises a
 * NullPointerException rather than being handed back.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultDetailActityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultDetailActityModule_ProvideViewFactory implements Factory<FaultDetailActityContract.View> {
    private final FaultDetailActityModule module;

    public FaultDetailActityModule_ProvideViewFactory(FaultDetailActityModule module) {
        this.module = module;
    }

    @Override
    public FaultDetailActityContract.View get() {
        return provideInstance(module);
    }

    public static FaultDetailActityContract.View provideInstance(FaultDetailActityModule module) {
        return proxyProvideView(module);
    }

    public static FaultDetailActityModule_ProvideViewFactory create(FaultDetailActityModule module) {
        return new FaultDetailActityModule_ProvideViewFactory(module);
    }

    /**
     * Reads the view from the module on every call; this factory keeps nothing itself.
     */
    public static FaultDetailActityContract.View proxyProvideView(FaultDetailActityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
