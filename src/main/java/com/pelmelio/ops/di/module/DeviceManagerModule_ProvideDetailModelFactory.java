/*
 * Supplies DeviceManageContract.Model by pulling a DeviceManagerModel from modelProvider and
 * passing it through the module's provideDetailModel, with a null check on the result. get
 * forwards to the static provideInstance, which asks the provider for a value on every call; this
 * factory keeps no cached instance of its own, so any reuse of one model depends on the provider
 * it was given.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceManageContract;
import com.pelmelio.ops.mvp.model.DeviceManagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceManagerModule_ProvideDetailModelFactory implements Factory<DeviceManageContract.Model> {
  private final DeviceManagerModule module;

  private final Provider<DeviceManagerModel> modelProvider;

  public DeviceManagerModule_ProvideDetailModelFactory(
      DeviceManagerModule module, Provider<DeviceManagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceManageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceManageContract.Model provideInstance(
      DeviceManagerModule module, Provider<DeviceManagerModel> modelProvider) {
    return proxyProvideDetailModel(module, modelProvider.get());
  }

  public static DeviceManagerModule_ProvideDetailModelFactory create(
      DeviceManagerModule module, Provider<DeviceManagerModel> modelProvider) {
    return new DeviceManagerModule_ProvideDetailModelFactory(module, modelProvider);
  }

  public static DeviceManageContract.Model proxyProvideDetailModel(
      DeviceManagerModule instance, DeviceManagerModel model) {
    // Throws NullPointerException with this message if provideDetailModel returns null.
    return Preconditions.checkNotNull(
        instance.provideDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
