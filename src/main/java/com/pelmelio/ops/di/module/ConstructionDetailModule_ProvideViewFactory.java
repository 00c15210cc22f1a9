/*
 * Dagger factory that returns the ConstructionDetailContract.View stored in a
 * ConstructionDetailModule, read through provideView. Both get() and the static provideInstance go
 * through proxyProvideView, so every route shares its null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ConstructionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstructionDetailModule_ProvideViewFactory implements Factory<ConstructionDetailContract.View> {
    private final ConstructionDetailModule module;

    public ConstructionDetailModule_ProvideViewFactory(ConstructionDetailModule module) {
        this.module = module;
    }

    @Override
    public ConstructionDetailContract.View get() {
        // This class caches nothing, so each call reads the module's view field again.
        return provideInstance(module);
    }

    public static ConstructionDetailContract.View provideInstance(ConstructionDetailModule module) {
        return proxyProvideView(module);
    }

    public static ConstructionDetailModule_ProvideViewFactory create(ConstructionDetailModule module) {
        return new ConstructionDetailModule_ProvideViewFactory(module);
    }

    public static ConstructionDetailContract.View proxyProvideView(ConstructionDetailModule instance) {
        // If the module was built with a null view, Dagger throws NullPointerException here with
        // this message.
        return Preconditions.checkNotNull(instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
