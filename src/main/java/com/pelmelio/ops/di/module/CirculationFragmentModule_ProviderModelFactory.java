/*
 * Dagger factory for CirculationFragmentContract.Model. It takes a CirculationFragmentModel from a
 * Provider and passes it to the module's providerModel, which returns it under the contract type.
 * The model is fetched first and then handed to the module, so the module receives a finished
 * object and never the Provider itself. This class caches nothing, so each get() runs the whole
 * chain again.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;
import com.pelmelio.ops.mvp.model.CirculationFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CirculationFragmentModule_ProviderModelFactory implements Factory<CirculationFragmentContract.Model> {
    private final CirculationFragmentModule module;
    /**
     * Source of the concrete model, queried once per get().
     */
    private final Provider<CirculationFragmentModel> modelProvider;

    public CirculationFragmentModule_ProviderModelFactory(CirculationFragmentModule module,
            Provider<CirculationFragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CirculationFragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CirculationFragmentContract.Model provideInstance(CirculationFragmentModule module,
            Provider<CirculationFragmentModel> modelProvider) {
        // modelProvider.get() runs before the module method. An error while building the model
        // therefore surfaces here, before the module is called.
        return proxyProviderModel(module, modelProvider.get());
    }

    public static CirculationFragmentModule_ProviderModelFactory create(CirculationFragmentModule module,
            Provider<CirculationFragmentModel> modelProvider) {
        return new CirculationFragmentModule_ProviderModelFactory(module, modelProvider);
    }

    public static CirculationFragmentContract.Model proxyProviderModel(CirculationFragmentModule instance,
            CirculationFragmentModel model) {
        // If the module returns null, Dagger throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providerModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
