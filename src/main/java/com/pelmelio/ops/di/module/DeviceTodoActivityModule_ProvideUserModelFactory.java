/*
 * Supplies the DeviceTodoActivityContract.Model on request. get() asks modelProvider for a
 * DeviceTodoActityModel and hands it to the module's provideUserModel. A null result is turned
 * into a NullPointerException carrying the message below. The static methods run the same path
 * without an instance, each one delegating to the next.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceTodoActivityContract;
import com.pelmelio.ops.mvp.model.DeviceTodoActityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceTodoActivityModule_ProvideUserModelFactory
        implements Factory<DeviceTodoActivityContract.Model>{
    /**
     * Keeps the module for the factory's whole life, because provideUserModel is an instance
     * method and needs it on every call.
     */
    private final DeviceTodoActivityModule module;
    private final Provider<DeviceTodoActityModel> modelProvider;

    public DeviceTodoActivityModule_ProvideUserModelFactory(
        DeviceTodoActivityModule module, Provider<DeviceTodoActityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DeviceTodoActivityContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static DeviceTodoActivityContract.Model provideInstance(
        DeviceTodoActivityModule module, Provider<DeviceTodoActityModel> modelProvider) {
        // The provider is asked again on each call, so whether the model is shared or new comes
        // from that provider, not from this factory.
        return proxyProvideUserModel(module, modelProvider.get());
    }

    public static DeviceTodoActivityModule_ProvideUserModelFactory create(
        DeviceTodoActivityModule module, Provider<DeviceTodoActityModel> modelProvider) {
        return new DeviceTodoActivityModule_ProvideUserModelFactory(module, modelProvider);
    }

    /**
     * The instance must be non-null, or the call fails before the null check is reached.
     */
    public static DeviceTodoActivityContract.Model proxyProvideUserModel(
        DeviceTodoActivityModule instance, DeviceTodoActityModel model) {
        return Preconditions.checkNotNull(
            instance.provideUserModel(model),"Cannot return null from a non-@Nullable @Provides method");
    }
}
