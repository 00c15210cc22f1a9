/*
 * Produces ArchiveZeroFragmentContract.Model for injection. get forwards to provideInstance, which
 * asks modelProvider for an ArchiveZeroFragmentModel and passes it to proxyProvideModel.
 * proxyProvideModel calls the module's provideModel and null-checks the result. The static methods
 * allow the same work without creating a factory.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchiveZeroFragmentContract;
import com.pelmelio.ops.mvp.model.ArchiveZeroFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveZeroFragmentModule_ProvideModelFactory
        implements Factory<ArchiveZeroFragmentContract.Model> {
    private final ArchiveZeroFragmentModule module;

    /**
     * Looked up once per provideInstance call, never stored by this class.
     */
    private final Provider<ArchiveZeroFragmentModel> modelProvider;

    public ArchiveZeroFragmentModule_ProvideModelFactory(
            ArchiveZeroFragmentModule module, Provider<ArchiveZeroFragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ArchiveZeroFragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ArchiveZeroFragmentContract.Model provideInstance(
            ArchiveZeroFragmentModule module, Provider<ArchiveZeroFragmentModel> modelProvider) {
        // Each invocation calls modelProvider.get() again, so whether two requests share a model
        // is decided by that provider, not here.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ArchiveZeroFragmentModule_ProvideModelFactory create(
            ArchiveZeroFragmentModule module, Provider<ArchiveZeroFragmentModel> modelProvider) {
        return new ArchiveZeroFragmentModule_ProvideModelFactory(module, modelProvider);
    }

    public static ArchiveZeroFragmentContract.Model proxyProvideModel(
            ArchiveZeroFragmentModule instance, ArchiveZeroFragmentModel model) {
        // Turns a null result from provideModel into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
