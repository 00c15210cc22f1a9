/*
 * Dagger factory that returns the ConstructionContract.View stored in a ConstructionModule, read
 * via provideView. Every route ends in proxyProvideView's null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ConstructionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstructionModule_ProvideViewFactory implements Factory<ConstructionContract.View> {
    private final ConstructionModule module;

    public ConstructionModule_ProvideViewFactory(ConstructionModule module) {
        this.module = module;
    }

    @Override
    public ConstructionContract.View get() {
        // This class caches nothing, so each call reads the module's field again.
        return provideInstance(module);
    }

    public static ConstructionContract.View provideInstance(ConstructionModule module) {
        return proxyProvideView(module);
    }

    public static ConstructionModule_ProvideViewFactory create(ConstructionModule module) {
        return new ConstructionModule_ProvideViewFactory(module);
    }

    public static ConstructionContract.View proxyProvideView(ConstructionModule instance) {
        // A module constructed with a null view makes this throw NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
