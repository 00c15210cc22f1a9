/*
 * Supplies BaseContract.Model for the history screen. get() resolves an mBaseModel from the stored
 * provider and passes it to DeviceItemHistoryModule.provideModel through proxyProvideModel. A null
 * result is rejected there before it reaches the graph.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceItemHistoryModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final DeviceItemHistoryModule module;

  /**
   * Queried on every get(), so sharing one mBaseModel across calls depends on how this provider is
   * scoped.
   */
  private final Provider<mBaseModel> modelProvider;

  public DeviceItemHistoryModule_ProvideModelFactory(
      DeviceItemHistoryModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      DeviceItemHistoryModule module, Provider<mBaseModel> modelProvider) {
    // The model is obtained first; the module only upcasts it to BaseContract.Model.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceItemHistoryModule_ProvideModelFactory create(
      DeviceItemHistoryModule module, Provider<mBaseModel> modelProvider) {
    return new DeviceItemHistoryModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeviceItemHistoryModule#provideModel(mBaseModel)}. */
  public static BaseContract.Model proxyProvideModel(
      DeviceItemHistoryModule instance, mBaseModel model) {
    // Throws NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
