/*
 * Supplies the FaultDetailFragmentContract.Model binding for Dagger by having
 * FaultDetailFragmentModule.providerModel turn a FaultDetailFragmentModel into the contract type.
 * get() goes through provideInstance, which takes a model from modelProvider and passes it, with
 * the module, to proxyProviderModel, where a null result is rejected.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultDetailFragmentContract;
import com.pelmelio.ops.mvp.model.FaultDetailFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaultDetailFragmentModule_ProviderModelFactory implements Factory<FaultDetailFragmentContract.Model> {
    private final FaultDetailFragmentModule module;

    /**
     * Queried once per get(), so this class keeps no model of its own.
     */
    private final Provider<FaultDetailFragmentModel> modelProvider;

    public FaultDetailFragmentModule_ProviderModelFactory(FaultDetailFragmentModule module, Provider<FaultDetailFragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaultDetailFragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static FaultDetailFragmentContract.Model provideInstance(FaultDetailFragmentModule module, Provider<FaultDetailFragmentModel> modelProvider) {
        // The provider is asked on every call, so whether the same model comes back depends on how
        // that provider was built.
        return proxyProviderModel(module, modelProvider.get());
    }

    public static FaultDetailFragmentModule_ProviderModelFactory create(FaultDetailFragmentModule module, Provider<FaultDetailFragmentModel> modelProvider) {
        return new FaultDetailFragmentModule_ProviderModelFactory(module, modelProvider);
    }

    public static FaultDetailFragmentContract.Model proxyProviderModel(FaultDetailFragmentModule instance, FaultDetailFragmentModel model) {
        // If providerModel returns null, checkNotNull throws NullPointerException with this
        // message, so the null never enters the graph.
        return Preconditions.checkNotNull(instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
