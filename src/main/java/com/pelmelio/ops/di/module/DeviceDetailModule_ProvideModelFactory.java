/*
 * Supplies DeviceDetailContract.Model. get() passes the stored module and DeviceDetailModel
 * provider to provideInstance, which resolves the model. The model then goes to the module's
 * provideModel through proxyProvideModel, where a null result is rejected. create builds the
 * factory from the same two inputs the constructor takes.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceDetailContract;
import com.pelmelio.ops.mvp.model.DeviceDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailModule_ProvideModelFactory implements Factory<DeviceDetailContract.Model> {
  private final DeviceDetailModule module;

  /**
   * Resolved on each get() rather than at construction, so the model's dependencies need not exist
   * when the factory is built.
   */
  private final Provider<DeviceDetailModel> modelProvider;

  public DeviceDetailModule_ProvideModelFactory(
      DeviceDetailModule module,
      Provider<DeviceDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceDetailContract.Model provideInstance(
      DeviceDetailModule module,
      Provider<DeviceDetailModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceDetailModule_ProvideModelFactory create(
      DeviceDetailModule module,
      Provider<DeviceDetailModel> modelProvider) {
    return new DeviceDetailModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeviceDetailModule#provideModel(DeviceDetailModel)}. */
  public static DeviceDetailContract.Model proxyProvideModel(
      DeviceDetailModule instance, DeviceDetailModel model) {
    // Throws NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
