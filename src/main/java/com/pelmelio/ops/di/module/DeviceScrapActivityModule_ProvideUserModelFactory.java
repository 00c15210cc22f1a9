/*
 * Supplies DeviceScrapActivityContract.Model by pulling a DeviceScrapActityModel from
 * modelProvider and passing it through the module's provideUserModel. get calls the static
 * provideInstance, which asks the provider for a model on every request, and proxyProvideUserModel
 * makes the module call and checks the result. No instance is cached here.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceScrapActivityContract;
import com.pelmelio.ops.mvp.model.DeviceScrapActityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceScrapActivityModule_ProvideUserModelFactory
    implements Factory<DeviceScrapActivityContract.Model> {
  private final DeviceScrapActivityModule module;

  /**
   * Source of the DeviceScrapActityModel handed to provideUserModel; it is queried once per get.
   */
  private final Provider<DeviceScrapActityModel> modelProvider;

  public DeviceScrapActivityModule_ProvideUserModelFactory(
      DeviceScrapActivityModule module, Provider<DeviceScrapActityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceScrapActivityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceScrapActivityContract.Model provideInstance(
      DeviceScrapActivityModule module, Provider<DeviceScrapActityModel> modelProvider) {
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static DeviceScrapActivityModule_ProvideUserModelFactory create(
      DeviceScrapActivityModule module, Provider<DeviceScrapActityModel> modelProvider) {
    return new DeviceScrapActivityModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static DeviceScrapActivityContract.Model proxyProvideUserModel(
      DeviceScrapActivityModule instance, DeviceScrapActityModel model) {
    // A null from provideUserModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
