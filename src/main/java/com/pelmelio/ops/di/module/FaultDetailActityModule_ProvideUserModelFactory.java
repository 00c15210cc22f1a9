/*
 * Supplies the FaultDetailActityContract.Model. get() asks modelProvider for a
 * FaultDetailActityModel and passes it to the module's provideUserModel. Any null result is
 * rejected with a NullPointerException carrying the message below. The static methods perform the
 * same steps without an instance.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultDetailActityContract;
import com.pelmelio.ops.mvp.model.FaultDetailActityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaultDetailActityModule_ProvideUserModelFactory implements Factory<FaultDetailActityContract.Model> {
    private final FaultDetailActityModule module;
    /**
     * Used once per get() call; no value is stored between calls.
     */
    private final Provider<FaultDetailActityModel> modelProvider;

    public FaultDetailActityModule_ProvideUserModelFactory(
            FaultDetailActityModule module, Provider<FaultDetailActityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaultDetailActityContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static FaultDetailActityContract.Model provideInstance(
            FaultDetailActityModule module, Provider<FaultDetailActityModel> modelProvider) {
        // The model is fetched before the module method runs, so a provider failure is raised
        // here, before provideUserModel is called.
        return proxyProvideUserModel(module, modelProvider.get());
    }

    public static FaultDetailActityModule_ProvideUserModelFactory create(
            FaultDetailActityModule module, Provider<FaultDetailActityModel> modelProvider) {
        return new FaultDetailActityModule_ProvideUserModelFactory(module, modelProvider);
    }

    /**
     * The instance must be non-null; a null returned by provideUserModel never leaves this method.
     */
    public static FaultDetailActityContract.Model proxyProvideUserModel(
            FaultDetailActityModule instance, FaultDetailActityModel model) {
        return Preconditions.checkNotNull(
                instance.provideUserModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
