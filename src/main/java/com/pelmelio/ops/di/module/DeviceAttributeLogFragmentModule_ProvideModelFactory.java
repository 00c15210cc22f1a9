/*
 * Builds DeviceAttributeLogFragmentContract.Model for injection. Every get first resolves a
 * DeviceAttributeLogFragmentModel from modelProvider and then calls
 * DeviceAttributeLogFragmentModule.provideModel with it; that method returns the same object typed
 * as the interface, and the result is checked for null. This class keeps no instance, so repeated
 * calls reuse an object only if the provider or an enclosing scope does.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceAttributeLogFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceAttributeLogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAttributeLogFragmentModule_ProvideModelFactory implements Factory<DeviceAttributeLogFragmentContract.Model> {
  private final DeviceAttributeLogFragmentModule module;

  /**
   * Resolved once per get; its instance is the argument passed to the module.
   */
  private final Provider<DeviceAttributeLogFragmentModel> modelProvider;

  public DeviceAttributeLogFragmentModule_ProvideModelFactory(
      DeviceAttributeLogFragmentModule module,
      Provider<DeviceAttributeLogFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceAttributeLogFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceAttributeLogFragmentContract.Model provideInstance(
      DeviceAttributeLogFragmentModule module,
      Provider<DeviceAttributeLogFragmentModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceAttributeLogFragmentModule_ProvideModelFactory create(
      DeviceAttributeLogFragmentModule module,
      Provider<DeviceAttributeLogFragmentModel> modelProvider) {
    return new DeviceAttributeLogFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static DeviceAttributeLogFragmentContract.Model proxyProvideModel(
      DeviceAttributeLogFragmentModule instance, DeviceAttributeLogFragmentModel model) {
    // Throws NullPointerException with this message when provideModel yields null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
