/*
 * Supplies the CustomLinearLayoutManager by calling the module's provideLayoutManager through
 * provideInstance and proxyProvideLayoutManager, with a non-null check on the result. That
 * provides method reads the module's view field, so this factory needs only the module, not a view
 * provider.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultDetailFragmentModule_ProvideLayoutManagerFactory implements Factory<CustomLinearLayoutManager> {
    private final FaultDetailFragmentModule module;

    public FaultDetailFragmentModule_ProvideLayoutManagerFactory(FaultDetailFragmentModule module) {
        this.module = module;
    }

    @Override
    public CustomLinearLayoutManager get() {
        return provideInstance(module);
    }

    public static CustomLinearLayoutManager provideInstance(FaultDetailFragmentModule module) {
        // Every call creates a new manager on the activity of the view stored in the module.
        return proxyProvideLayoutManager(module);
    }

    public static FaultDetailFragmentModule_ProvideLayoutManagerFactory create(FaultDetailFragmentModule module) {
        return new FaultDetailFragmentModule_ProvideLayoutManagerFactory(module);
    }

    /**
     * A null return would raise a NullPointerException with the message below; the instance itself
     * must be non-null.
     */
    public static CustomLinearLayoutManager proxyProvideLayoutManager(FaultDetailFragmentModule instance) {
        return Preconditions.checkNotNull(
                instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
