/*
 * Dagger factory for ConstructionContract.Model. It fetches a ConstructionModel from
 * modelProvider, passes it to ConstructionModule.provideModel, and null-checks what comes back.
 * Instance and static routes converge on proxyProvideModel. This class caches nothing, so every
 * get() repeats the Provider call.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ConstructionContract;
import com.pelmelio.ops.mvp.model.ConstructionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstructionModule_ProvideModelFactory implements Factory<ConstructionContract.Model> {
    private final ConstructionModule module;
    /**
     * Produces the concrete model, queried once per get().
     */
    private final Provider<ConstructionModel> modelProvider;

    public ConstructionModule_ProvideModelFactory(ConstructionModule module, Provider<ConstructionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ConstructionContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ConstructionContract.Model provideInstance(ConstructionModule module,
            Provider<ConstructionModel> modelProvider) {
        // The model is built before the module method runs. If building it fails, the module is
        // never called.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ConstructionModule_ProvideModelFactory create(ConstructionModule module,
            Provider<ConstructionModel> modelProvider) {
        return new ConstructionModule_ProvideModelFactory(module, modelProvider);
    }

    public static ConstructionContract.Model proxyProvideModel(ConstructionModule instance, ConstructionModel model) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
