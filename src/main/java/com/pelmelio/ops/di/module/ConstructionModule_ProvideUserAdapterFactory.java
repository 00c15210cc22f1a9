/*
 * Dagger factory that gets a PictureAdapter from ConstructionModule.provideUserAdapter. get() and
 * provideInstance both end in proxyProvideUserAdapter's null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstructionModule_ProvideUserAdapterFactory implements Factory<PictureAdapter> {
    private final ConstructionModule module;

    public ConstructionModule_ProvideUserAdapterFactory(ConstructionModule module) {
        this.module = module;
    }

    @Override
    public PictureAdapter get() {
        // This class holds no cached adapter, so each call asks the module again.
        return provideInstance(module);
    }

    public static PictureAdapter provideInstance(ConstructionModule module) {
        return proxyProvideUserAdapter(module);
    }

    public static ConstructionModule_ProvideUserAdapterFactory create(ConstructionModule module) {
        return new ConstructionModule_ProvideUserAdapterFactory(module);
    }

    public static PictureAdapter proxyProvideUserAdapter(ConstructionModule instance) {
        // If the module returns null, NullPointerException is thrown with this message.
        return Preconditions.checkNotNull(instance.provideUserAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
