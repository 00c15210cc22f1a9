/*
 * Supplies a PictureAdapter by calling the module's provideUserAdapter through provideInstance and
 * proxyProvideUserAdapter, with a non-null check on the result. The factory stores no adapter, so
 * every get() yields a new PictureAdapter from the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultDetailFragmentModule_ProvideUserAdapterFactory implements Factory<PictureAdapter> {
    private final FaultDetailFragmentModule module;

    public FaultDetailFragmentModule_ProvideUserAdapterFactory(FaultDetailFragmentModule module) {
        this.module = module;
    }

    @Override
    public PictureAdapter get() {
        return provideInstance(module);
    }

    public static PictureAdapter provideInstance(FaultDetailFragmentModule module) {
        return proxyProvideUserAdapter(module);
    }

    public static FaultDetailFragmentModule_ProvideUserAdapterFactory create(FaultDetailFragmentModule module) {
        return new FaultDetailFragmentModule_ProvideUserAdapterFactory(module);
    }

    /**
     * Throws a NullPointerException with the message below if the module returns null; the
     * instance must be non-null.
     */
    public static PictureAdapter proxyProvideUserAdapter(FaultDetailFragmentModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
