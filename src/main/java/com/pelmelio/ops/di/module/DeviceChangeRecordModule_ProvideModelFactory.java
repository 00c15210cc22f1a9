/*
 * Builds the DeviceChangeRecordContract.Model binding by pulling a DeviceChangeRecordModel from
 * modelProvider and passing it to DeviceChangeRecordModule.provideModel, which returns that object
 * as the interface. Both steps run on every get in this order, and no result is cached, so sharing
 * one model across callers depends on the provider or the ActivityScope applied where this factory
 * is used.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceChangeRecordContract;
import com.pelmelio.ops.mvp.model.DeviceChangeRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceChangeRecordModule_ProvideModelFactory implements Factory<DeviceChangeRecordContract.Model> {
  private final DeviceChangeRecordModule module;

  /**
   * Queried once per get for the concrete model.
   */
  private final Provider<DeviceChangeRecordModel> modelProvider;

  public DeviceChangeRecordModule_ProvideModelFactory(
      DeviceChangeRecordModule module, Provider<DeviceChangeRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceChangeRecordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceChangeRecordContract.Model provideInstance(
      DeviceChangeRecordModule module, Provider<DeviceChangeRecordModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceChangeRecordModule_ProvideModelFactory create(
      DeviceChangeRecordModule module, Provider<DeviceChangeRecordModel> modelProvider) {
    return new DeviceChangeRecordModule_ProvideModelFactory(module, modelProvider);
  }

  public static DeviceChangeRecordContract.Model proxyProvideModel(
      DeviceChangeRecordModule instance, DeviceChangeRecordModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
