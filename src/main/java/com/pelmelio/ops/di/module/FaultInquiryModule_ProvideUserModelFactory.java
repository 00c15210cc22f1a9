/*
 * Supplies FaultInquiryContract.Model for Dagger. get() calls provideInstance, which resolves a
 * FaultInquryModel from modelProvider and hands it, with the module, to proxyProvideUserModel.
 * There provideUserModel returns it unchanged as the contract type.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultInquiryContract;
import com.pelmelio.ops.mvp.model.FaultInquryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaultInquiryModule_ProvideUserModelFactory implements Factory<FaultInquiryContract.Model> {
    private final FaultInquiryModule module;

    /**
     * Resolved on each call; no model is stored here.
     */
    private final Provider<FaultInquryModel> modelProvider;

    public FaultInquiryModule_ProvideUserModelFactory(FaultInquiryModule module, Provider<FaultInquryModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaultInquiryContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static FaultInquiryContract.Model provideInstance(FaultInquiryModule module, Provider<FaultInquryModel> modelProvider) {
        // The model is resolved before the module method runs, so a failure in the provider
        // surfaces here.
        return proxyProvideUserModel(module, modelProvider.get());
    }

    public static FaultInquiryModule_ProvideUserModelFactory create(FaultInquiryModule module, Provider<FaultInquryModel> modelProvider) {
        return new FaultInquiryModule_ProvideUserModelFactory(module, modelProvider);
    }

    public static FaultInquiryContract.Model proxyProvideUserModel(FaultInquiryModule instance, FaultInquryModel model) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
