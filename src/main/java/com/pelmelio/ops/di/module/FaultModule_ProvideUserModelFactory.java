/*
 * Supplies FaultContract.Model for Dagger. get() calls provideInstance, which resolves a
 * FaultModel from modelProvider and passes it, with the module, to proxyProvideUserModel. There
 * FaultModule.provideUserModel returns it unchanged as the contract type.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultContract;
import com.pelmelio.ops.mvp.model.FaultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaultModule_ProvideUserModelFactory implements Factory<FaultContract.Model> {
    private final FaultModule module;

    /**
     * Queried on each get(); the model's lifetime is whatever this provider gives.
     */
    private final Provider<FaultModel> modelProvider;

    public FaultModule_ProvideUserModelFactory(FaultModule module, Provider<FaultModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaultContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static FaultContract.Model provideInstance(FaultModule module, Provider<FaultModel> modelProvider) {
        // The model is fetched first and then handed to the module method.
        return proxyProvideUserModel(module, modelProvider.get());
    }

    public static FaultModule_ProvideUserModelFactory create(FaultModule module, Provider<FaultModel> modelProvider) {
        return new FaultModule_ProvideUserModelFactory(module, modelProvider);
    }

    public static FaultContract.Model proxyProvideUserModel(FaultModule instance, FaultModel model) {
        // checkNotNull turns a null from the module into NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
