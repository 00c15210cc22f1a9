/*
 * Dagger factory that supplies the CirculationFragmentContract.View held by a
 * CirculationFragmentModule, read through its provideView. get(), provideInstance and
 * proxyProvideView form a single chain that ends in one null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirculationFragmentModule_ProvideViewFactory implements Factory<CirculationFragmentContract.View> {
    private final CirculationFragmentModule module;

    public CirculationFragmentModule_ProvideViewFactory(CirculationFragmentModule module) {
        this.module = module;
    }

    @Override
    public CirculationFragmentContract.View get() {
        // This class keeps no cached copy, so each call reads the view from the module again.
        return provideInstance(module);
    }

    public static CirculationFragmentContract.View provideInstance(CirculationFragmentModule module) {
        return proxyProvideView(module);
    }

    public static CirculationFragmentModule_ProvideViewFactory create(CirculationFragmentModule module) {
        return new CirculationFragmentModule_ProvideViewFactory(module);
    }

    public static CirculationFragmentContract.View proxyProvideView(CirculationFragmentModule instance) {
        // A null view from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
