/*
 * Supplies SystemDeviceFragmentContract.Model: get() draws a SystemDeviceFragmentModel from the
 * provider and runs it through SystemDeviceFragmentModule.provideModel. That method returns its
 * argument unchanged, so the result is the very object the provider gave, seen through the
 * contract type. The null check fails exactly when the provider returned null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;
import com.pelmelio.ops.mvp.model.SystemDeviceFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemDeviceFragmentModule_ProvideModelFactory
    implements Factory<SystemDeviceFragmentContract.Model> {
  private final SystemDeviceFragmentModule module;

  /**
   * Queried on every get(), so whether repeated calls share one model is decided by this provider.
   */
  private final Provider<SystemDeviceFragmentModel> modelProvider;

  public SystemDeviceFragmentModule_ProvideModelFactory(
      SystemDeviceFragmentModule module, Provider<SystemDeviceFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SystemDeviceFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SystemDeviceFragmentContract.Model provideInstance(
      SystemDeviceFragmentModule module, Provider<SystemDeviceFragmentModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static SystemDeviceFragmentModule_ProvideModelFactory create(
      SystemDeviceFragmentModule module, Provider<SystemDeviceFragmentModel> modelProvider) {
    return new SystemDeviceFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Usable without a factory when the caller already holds a module and a model.
   */
  public static SystemDeviceFragmentContract.Model proxyProvideModel(
      SystemDeviceFragmentModule instance, SystemDeviceFragmentModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
