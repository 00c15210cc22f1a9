/*
 * Supplies ApplyMaterialActityContract.Model. get() resolves an ApplyMaterialActityModel from
 * modelProvider, passes it to the module's provideUserModel and throws NullPointerException if
 * that returns null. The module and provider are fixed at construction through create. The static
 * provideInstance and proxyProvideUserModel repeat the same steps for callers that have those
 * parts but no factory.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ApplyMaterialActityContract;
import com.pelmelio.ops.mvp.model.ApplyMaterialActityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyMaterialActityModule_ProvideUserModelFactory
        implements Factory<ApplyMaterialActityContract.Model> {
    private final ApplyMaterialActityModule module;

    private final Provider<ApplyMaterialActityModel> modelProvider;

    public ApplyMaterialActityModule_ProvideUserModelFactory(
            ApplyMaterialActityModule module, Provider<ApplyMaterialActityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ApplyMaterialActityContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ApplyMaterialActityContract.Model provideInstance(
            ApplyMaterialActityModule module, Provider<ApplyMaterialActityModel> modelProvider) {
        // The provider is queried on each call, so any caching lives in the provider or the
        // component, not in this class.
        return proxyProvideUserModel(module, modelProvider.get());
    }

    public static ApplyMaterialActityModule_ProvideUserModelFactory create(
            ApplyMaterialActityModule module, Provider<ApplyMaterialActityModel> modelProvider) {
        return new ApplyMaterialActityModule_ProvideUserModelFactory(module, modelProvider);
    }

    public static ApplyMaterialActityContract.Model proxyProvideUserModel(
            ApplyMaterialActityModule instance, ApplyMaterialActityModel model) {
        // A null model from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideUserModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
