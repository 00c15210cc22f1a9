/*
 * Supplies CustomLinearLayoutManager for Dagger by calling FaultModule.provideLayoutManager
 * through get(), provideInstance and proxyProvideLayoutManager.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultModule_ProvideLayoutManagerFactory implements Factory<CustomLinearLayoutManager> {
    /**
     * Needed because provideLayoutManager is an instance method that reads the module's view
     * field.
     */
    private final FaultModule module;

    public FaultModule_ProvideLayoutManagerFactory(FaultModule module) {
        this.module = module;
    }

    @Override
    public CustomLinearLayoutManager get() {
        return provideInstance(module);
    }

    public static CustomLinearLayoutManager provideInstance(FaultModule module) {
        return proxyProvideLayoutManager(module);
    }

    public static FaultModule_ProvideLayoutManagerFactory create(FaultModule module) {
        return new FaultModule_ProvideLayoutManagerFactory(module);
    }

    public static CustomLinearLayoutManager proxyProvideLayoutManager(FaultModule instance) {
        // Each call builds a new manager in the module, and a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
