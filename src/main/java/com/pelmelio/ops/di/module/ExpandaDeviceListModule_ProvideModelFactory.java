/*
 * Supplies the ExpandaDeviceListContract.Model. get() takes an ExpandaDeviceListModel from
 * modelProvider and passes it to the module's provideModel. A null result is rejected with a
 * NullPointerException carrying the message below. The static methods follow the same chain
 * without needing a factory instance.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;
import com.pelmelio.ops.mvp.model.ExpandaDeviceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpandaDeviceListModule_ProvideModelFactory implements Factory<ExpandaDeviceListContract.Model> {
    private final ExpandaDeviceListModule module;
    /**
     * Asked on every get() call; this factory caches nothing between calls.
     */
    private final Provider<ExpandaDeviceListModel> modelProvider;

    public ExpandaDeviceListModule_ProvideModelFactory(
            ExpandaDeviceListModule module, Provider<ExpandaDeviceListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ExpandaDeviceListContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ExpandaDeviceListContract.Model provideInstance(
            ExpandaDeviceListModule module, Provider<ExpandaDeviceListModel> modelProvider) {
        // The model is obtained first, so any failure inside the provider is raised before
        // provideModel is called.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ExpandaDeviceListModule_ProvideModelFactory create(
            ExpandaDeviceListModule module, Provider<ExpandaDeviceListModel> modelProvider) {
        return new ExpandaDeviceListModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * The instance must be non-null; the returned value is exactly what provideModel gives back,
     * once it has passed the null check.
     */
    public static ExpandaDeviceListContract.Model proxyProvideModel(
            ExpandaDeviceListModule instance, ExpandaDeviceListModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
