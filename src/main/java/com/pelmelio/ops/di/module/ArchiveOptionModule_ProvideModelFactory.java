/*
 * Builds ArchiveOptionContract.Model on request. get calls provideInstance, which fetches an
 * ArchiveOptionModel from modelProvider and hands it to proxyProvideModel. proxyProvideModel
 * routes it through the module's provideModel and rejects a null result. create is a static alias
 * for the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchiveOptionContract;
import com.pelmelio.ops.mvp.model.ArchiveOptionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveOptionModule_ProvideModelFactory
        implements Factory<ArchiveOptionContract.Model> {
    private final ArchiveOptionModule module;

    /**
     * Supplies the concrete model each time provideInstance runs.
     */
    private final Provider<ArchiveOptionModel> modelProvider;

    public ArchiveOptionModule_ProvideModelFactory(
            ArchiveOptionModule module, Provider<ArchiveOptionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ArchiveOptionContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ArchiveOptionContract.Model provideInstance(
            ArchiveOptionModule module, Provider<ArchiveOptionModel> modelProvider) {
        // A fresh provider lookup happens per call; the factory keeps no instance, so any sharing
        // comes from the provider or scope wrapping it.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ArchiveOptionModule_ProvideModelFactory create(
            ArchiveOptionModule module, Provider<ArchiveOptionModel> modelProvider) {
        return new ArchiveOptionModule_ProvideModelFactory(module, modelProvider);
    }

    public static ArchiveOptionContract.Model proxyProvideModel(
            ArchiveOptionModule instance, ArchiveOptionModel model) {
        // A null from provideModel becomes a NullPointerException with this message instead of a
        // null binding.
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
