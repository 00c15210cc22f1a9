/*
 * Returns the FaultDetailFragmentContract.View held by a FaultDetailFragmentModule. get() goes
 * through provideInstance and proxyProvideView to the module's provideView. A null view triggers a
 * NullPointerException instead of being returned.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultDetailFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultDetailFragmentModule_ProvideViewFactory implements Factory<FaultDetailFragmentContract.View> {
    private final FaultDetailFragmentModule module;

    public FaultDetailFragmentModule_ProvideViewFactory(FaultDetailFragmentModule module) {
        this.module = module;
    }

    @Override
    public FaultDetailFragmentContract.View get() {
        return provideInstance(module);
    }

    public static FaultDetailFragmentContract.View provideInstance(FaultDetailFragmentModule module) {
        return proxyProvideView(module);
    }

    public static FaultDetailFragmentModule_ProvideViewFactory create(FaultDetailFragmentModule module) {
        return new FaultDetailFragmentModule_ProvideViewFactory(module);
    }

    /**
     * Asks the module for its view on every call; the factory keeps no reference to the view
     * itself.
     */
    public static FaultDetailFragmentContract.View proxyProvideView(FaultDetailFragmentModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
