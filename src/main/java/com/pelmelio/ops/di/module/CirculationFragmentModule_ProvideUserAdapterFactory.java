/*
 * Dagger factory that gets a CirculationAdapter from the stored CirculationFragmentModule's
 * provideUserAdapter. The instance get() and the static provideInstance both end in
 * proxyProvideUserAdapter, so every path runs the same null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.CirculationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirculationFragmentModule_ProvideUserAdapterFactory implements Factory<CirculationAdapter> {
    private final CirculationFragmentModule module;

    public CirculationFragmentModule_ProvideUserAdapterFactory(CirculationFragmentModule module) {
        this.module = module;
    }

    @Override
    public CirculationAdapter get() {
        // This class caches nothing, so each get() asks the module for an adapter again.
        return provideInstance(module);
    }

    public static CirculationAdapter provideInstance(CirculationFragmentModule module) {
        return proxyProvideUserAdapter(module);
    }

    public static CirculationFragmentModule_ProvideUserAdapterFactory create(CirculationFragmentModule module) {
        return new CirculationFragmentModule_ProvideUserAdapterFactory(module);
    }

    public static CirculationAdapter proxyProvideUserAdapter(CirculationFragmentModule instance) {
        // Dagger's Preconditions throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(instance.provideUserAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
