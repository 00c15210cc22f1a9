/*
 * Resolves ChangeDeviceListContract.Model: get calls provideInstance, which obtains a
 * ChangeDeviceListModel from modelProvider and gives it to proxyProvideModel. That method calls
 * the module's package-private provideModel, which works only because this class shares the
 * module's package. The result is then null-checked.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeDeviceListContract;
import com.pelmelio.ops.mvp.model.ChangeDeviceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeDeviceListModule_ProvideModelFactory
        implements Factory<ChangeDeviceListContract.Model> {
    private final ChangeDeviceListModule module;

    /**
     * Source of the concrete model, consulted once per provideInstance call.
     */
    private final Provider<ChangeDeviceListModel> modelProvider;

    public ChangeDeviceListModule_ProvideModelFactory(
            ChangeDeviceListModule module, Provider<ChangeDeviceListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ChangeDeviceListContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ChangeDeviceListContract.Model provideInstance(
            ChangeDeviceListModule module, Provider<ChangeDeviceListModel> modelProvider) {
        // No caching happens here; each call asks the provider again for a model.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ChangeDeviceListModule_ProvideModelFactory create(
            ChangeDeviceListModule module, Provider<ChangeDeviceListModel> modelProvider) {
        return new ChangeDeviceListModule_ProvideModelFactory(module, modelProvider);
    }

    public static ChangeDeviceListContract.Model proxyProvideModel(
            ChangeDeviceListModule instance, ChangeDeviceListModel model) {
        // A null from provideModel is reported as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
