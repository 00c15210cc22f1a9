/*
 * Supplies BaseContract.Model for the archived list by taking an mBaseModel from modelProvider and
 * passing it through the module's provideModel. get delegates to provideInstance, then to
 * proxyProvideModel, which adds the null check. create wraps the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchivedListModule_ProvideModelFactory implements Factory<BaseContract.Model> {
    private final ArchivedListModule module;

    /**
     * Queried on every resolution; the factory stores no model itself.
     */
    private final Provider<mBaseModel> modelProvider;

    public ArchivedListModule_ProvideModelFactory(
            ArchivedListModule module, Provider<mBaseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BaseContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static BaseContract.Model provideInstance(
            ArchivedListModule module, Provider<mBaseModel> modelProvider) {
        // modelProvider.get() is called each time, so repeated get calls can yield different
        // models unless the provider reuses one.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ArchivedListModule_ProvideModelFactory create(
            ArchivedListModule module, Provider<mBaseModel> modelProvider) {
        return new ArchivedListModule_ProvideModelFactory(module, modelProvider);
    }

    public static BaseContract.Model proxyProvideModel(
            ArchivedListModule instance, mBaseModel model) {
        // Throws a NullPointerException with this message if provideModel ever yields null.
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
