/*
 * Supplies ChildDeviceListContract.Model by pulling a ChildDeviceListModel from modelProvider and
 * handing it to ChildDeviceListModule.provideModel, which returns the same object as the
 * interface. get() forwards to provideInstance, and proxyProvideModel makes the module call and
 * checks for null. Nothing is cached, so each get() calls the provider once.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;
import com.pelmelio.ops.mvp.model.ChildDeviceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChildDeviceListModule_ProvideModelFactory implements Factory<ChildDeviceListContract.Model> {
  private final ChildDeviceListModule module;

  /**
   * Called on every get(); whether callers share one model is up to this provider.
   */
  private final Provider<ChildDeviceListModel> modelProvider;

  public ChildDeviceListModule_ProvideModelFactory(
      ChildDeviceListModule module, Provider<ChildDeviceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChildDeviceListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChildDeviceListContract.Model provideInstance(
      ChildDeviceListModule module, Provider<ChildDeviceListModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ChildDeviceListModule_ProvideModelFactory create(
      ChildDeviceListModule module, Provider<ChildDeviceListModel> modelProvider) {
    return new ChildDeviceListModule_ProvideModelFactory(module, modelProvider);
  }

  public static ChildDeviceListContract.Model proxyProvideModel(
      ChildDeviceListModule instance, ChildDeviceListModel model) {
    // Null here throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
