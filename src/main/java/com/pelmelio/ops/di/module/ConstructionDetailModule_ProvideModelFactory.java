/*
 * Dagger factory for ConstructionDetailContract.Model. It pulls a ConstructionDetailModel from
 * modelProvider and passes it to the module's provideModel, then null-checks the result. get()
 * delegates to the static provideInstance, and both routes reach proxyProvideModel. This class
 * keeps no cached model, so each get() queries the Provider again.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ConstructionDetailContract;
import com.pelmelio.ops.mvp.model.ConstructionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstructionDetailModule_ProvideModelFactory implements Factory<ConstructionDetailContract.Model> {
    private final ConstructionDetailModule module;
    /**
     * Yields the concrete model, called once on every get().
     */
    private final Provider<ConstructionDetailModel> modelProvider;

    public ConstructionDetailModule_ProvideModelFactory(ConstructionDetailModule module,
            Provider<ConstructionDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ConstructionDetailContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ConstructionDetailContract.Model provideInstance(ConstructionDetailModule module,
            Provider<ConstructionDetailModel> modelProvider) {
        // The Provider is queried before the module runs, so an error while building the model
        // stops the chain here.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ConstructionDetailModule_ProvideModelFactory create(ConstructionDetailModule module,
            Provider<ConstructionDetailModel> modelProvider) {
        return new ConstructionDetailModule_ProvideModelFactory(module, modelProvider);
    }

    public static ConstructionDetailContract.Model proxyProvideModel(ConstructionDetailModule instance,
            ConstructionDetailModel model) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
