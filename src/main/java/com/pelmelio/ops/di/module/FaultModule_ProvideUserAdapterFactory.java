/*
 * Supplies PictureAdapter for Dagger by forwarding get() to FaultModule.provideUserAdapter through
 * provideInstance and proxyProvideUserAdapter.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultModule_ProvideUserAdapterFactory implements Factory<PictureAdapter> {
    private final FaultModule module;

    public FaultModule_ProvideUserAdapterFactory(FaultModule module) {
        this.module = module;
    }

    @Override
    public PictureAdapter get() {
        return provideInstance(module);
    }

    public static PictureAdapter provideInstance(FaultModule module) {
        // Nothing is cached here: every call reaches the module method, which returns a new
        // PictureAdapter.
        return proxyProvideUserAdapter(module);
    }

    public static FaultModule_ProvideUserAdapterFactory create(FaultModule module) {
        return new FaultModule_ProvideUserAdapterFactory(module);
    }

    public static PictureAdapter proxyProvideUserAdapter(FaultModule instance) {
        // A null adapter throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
