/*
 * Supplies BaseContract.Model for Dagger. get() calls provideInstance, which resolves an
 * mBaseModel from modelProvider and passes it, with the module, to proxyProvideModel. There
 * FaultReplaceCustomerModule.provideModel returns it unchanged, and a null result is rejected.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaultReplaceCustomerModule_ProvideModelFactory implements Factory<BaseContract.Model> {
    private final FaultReplaceCustomerModule module;

    /**
     * Queried once per get(); no model is stored in this class.
     */
    private final Provider<mBaseModel> modelProvider;

    public FaultReplaceCustomerModule_ProvideModelFactory(FaultReplaceCustomerModule module, Provider<mBaseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BaseContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static BaseContract.Model provideInstance(FaultReplaceCustomerModule module, Provider<mBaseModel> modelProvider) {
        // The provider runs before the module method, so a failure in the provider surfaces here.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static FaultReplaceCustomerModule_ProvideModelFactory create(FaultReplaceCustomerModule module, Provider<mBaseModel> modelProvider) {
        return new FaultReplaceCustomerModule_ProvideModelFactory(module, modelProvider);
    }

    public static BaseContract.Model proxyProvideModel(FaultReplaceCustomerModule instance, mBaseModel model) {
        // Throws NullPointerException with this message when provideModel returns null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
