/*
 * Dagger factory that gets a CustomLinearLayoutManager from
 * ConstructionModule.provideLayoutManager and rejects a null result. get() and the static
 * provideInstance both end in proxyProvideLayoutManager.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstructionModule_ProvideLayoutManagerFactory implements Factory<CustomLinearLayoutManager> {
    private final ConstructionModule module;

    public ConstructionModule_ProvideLayoutManagerFactory(ConstructionModule module) {
        this.module = module;
    }

    @Override
    public CustomLinearLayoutManager get() {
        // This class keeps no cached manager, so each call invokes the module method again.
        return provideInstance(module);
    }

    public static CustomLinearLayoutManager provideInstance(ConstructionModule module) {
        return proxyProvideLayoutManager(module);
    }

    public static ConstructionModule_ProvideLayoutManagerFactory create(ConstructionModule module) {
        return new ConstructionModule_ProvideLayoutManagerFactory(module);
    }

    public static CustomLinearLayoutManager proxyProvideLayoutManager(ConstructionModule instance) {
        // A null return throws NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideLayoutManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
