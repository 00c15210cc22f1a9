/*
 * Supplies ApplyMaterialFragmentContract.Model. get() asks modelProvider for an
 * ApplyMaterialFragmentModel and passes it through the module's providerModel, which returns it as
 * is, then fails with NullPointerException if the result is null. create binds a module and
 * provider into a factory. provideInstance and proxyProviderModel are static forms of the same
 * path, the latter for a model that has already been resolved.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ApplyMaterialFragmentContract;
import com.pelmelio.ops.mvp.model.ApplyMaterialFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyMaterialFragmentModule_ProviderModelFactory
        implements Factory<ApplyMaterialFragmentContract.Model> {
    private final ApplyMaterialFragmentModule module;

    private final Provider<ApplyMaterialFragmentModel> modelProvider;

    public ApplyMaterialFragmentModule_ProviderModelFactory(
            ApplyMaterialFragmentModule module, Provider<ApplyMaterialFragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ApplyMaterialFragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ApplyMaterialFragmentContract.Model provideInstance(
            ApplyMaterialFragmentModule module,
            Provider<ApplyMaterialFragmentModel> modelProvider) {
        // Every get() queries the provider again, because this class stores neither the model nor
        // the result.
        return proxyProviderModel(module, modelProvider.get());
    }

    public static ApplyMaterialFragmentModule_ProviderModelFactory create(
            ApplyMaterialFragmentModule module, Provider<ApplyMaterialFragmentModel> modelProvider) {
        return new ApplyMaterialFragmentModule_ProviderModelFactory(module, modelProvider);
    }

    public static ApplyMaterialFragmentContract.Model proxyProviderModel(
            ApplyMaterialFragmentModule instance, ApplyMaterialFragmentModel model) {
        // If providerModel returns null, injection stops here with NullPointerException.
        return Preconditions.checkNotNull(
                instance.providerModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
