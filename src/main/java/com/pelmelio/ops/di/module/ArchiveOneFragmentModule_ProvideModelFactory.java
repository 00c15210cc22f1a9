/*
 * Resolves ArchiveOneFragmentContract.Model by pulling an ArchiveOneFragmentModel from
 * modelProvider and passing it through the module's provideModel. get delegates to
 * provideInstance, which calls proxyProvideModel. The static methods let a caller build the value
 * without holding a factory instance.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchiveOneFragmentContract;
import com.pelmelio.ops.mvp.model.ArchiveOneFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveOneFragmentModule_ProvideModelFactory
        implements Factory<ArchiveOneFragmentContract.Model> {
    private final ArchiveOneFragmentModule module;

    /**
     * Source of the concrete model; this class asks it for a value on each resolution.
     */
    private final Provider<ArchiveOneFragmentModel> modelProvider;

    public ArchiveOneFragmentModule_ProvideModelFactory(
            ArchiveOneFragmentModule module, Provider<ArchiveOneFragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ArchiveOneFragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ArchiveOneFragmentContract.Model provideInstance(
            ArchiveOneFragmentModule module, Provider<ArchiveOneFragmentModel> modelProvider) {
        // modelProvider.get() runs on every call and nothing is cached here, so any reuse of one
        // model instance depends on the provider passed in.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ArchiveOneFragmentModule_ProvideModelFactory create(
            ArchiveOneFragmentModule module, Provider<ArchiveOneFragmentModel> modelProvider) {
        return new ArchiveOneFragmentModule_ProvideModelFactory(module, modelProvider);
    }

    public static ArchiveOneFragmentContract.Model proxyProvideModel(
            ArchiveOneFragmentModule instance, ArchiveOneFragmentModel model) {
        // checkNotNull throws a NullPointerException carrying this message if provideModel returns
        // null, so a caller never receives a null model.
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
