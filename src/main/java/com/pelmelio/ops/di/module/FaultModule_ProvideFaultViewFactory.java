/*
 * Supplies FaultContract.View for Dagger by forwarding get() through provideInstance to
 * FaultModule.provideFaultView. That method returns the view the module was built with.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultModule_ProvideFaultViewFactory implements Factory<FaultContract.View> {
    private final FaultModule module;

    public FaultModule_ProvideFaultViewFactory(FaultModule module) {
        this.module = module;
    }

    @Override
    public FaultContract.View get() {
        // Every call returns the same view object held by the module.
        return provideInstance(module);
    }

    public static FaultContract.View provideInstance(FaultModule module) {
        return proxyProvideFaultView(module);
    }

    public static FaultModule_ProvideFaultViewFactory create(FaultModule module) {
        return new FaultModule_ProvideFaultViewFactory(module);
    }

    public static FaultContract.View proxyProvideFaultView(FaultModule instance) {
        // A module built with a null view makes this throw NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(instance.provideFaultView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
