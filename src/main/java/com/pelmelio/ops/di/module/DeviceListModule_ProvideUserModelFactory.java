/*
 * Supplies DeviceListContract.Model. get() resolves a DeviceListModel from the stored provider and
 * hands it to the module's provideUserModel through proxyProvideUserModel. A null result is
 * rejected there. create takes the same module and provider as the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceListContract;
import com.pelmelio.ops.mvp.model.DeviceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideUserModelFactory
    implements Factory<DeviceListContract.Model> {
  private final DeviceListModule module;

  /**
   * Not read at construction; each get() queries it afresh, so reuse of one model depends on this
   * provider's scope.
   */
  private final Provider<DeviceListModel> modelProvider;

  public DeviceListModule_ProvideUserModelFactory(
      DeviceListModule module, Provider<DeviceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceListContract.Model provideInstance(
      DeviceListModule module, Provider<DeviceListModel> modelProvider) {
    // The model is resolved first, then passed to the module, which only upcasts it.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static DeviceListModule_ProvideUserModelFactory create(
      DeviceListModule module, Provider<DeviceListModel> modelProvider) {
    return new DeviceListModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link DeviceListModule#provideUserModel(DeviceListModel)}.
   */
  public static DeviceListContract.Model proxyProvideUserModel(
      DeviceListModule instance, DeviceListModel model) {
    // Throws NullPointerException with this message if provideUserModel returns null.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
