/*
 * Creates the DeviceAttributeFragmentContract.Model binding. Each get pulls a
 * DeviceAttributeFragmentModel from modelProvider, hands it to
 * DeviceAttributeFragmentModule.provideModel, which returns that same object as the interface, and
 * checks the result is not null. Nothing is stored between calls, so instance sharing comes only
 * from the provider or a scope applied around this factory, such as the FragmentScope declared on
 * the module method.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceAttributeFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceAttributeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAttributeFragmentModule_ProvideModelFactory implements Factory<DeviceAttributeFragmentContract.Model> {
  private final DeviceAttributeFragmentModule module;

  /**
   * Supplier of the concrete model; called exactly once per get.
   */
  private final Provider<DeviceAttributeFragmentModel> modelProvider;

  public DeviceAttributeFragmentModule_ProvideModelFactory(DeviceAttributeFragmentModule module,
      Provider<DeviceAttributeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceAttributeFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceAttributeFragmentContract.Model provideInstance(
      DeviceAttributeFragmentModule module, Provider<DeviceAttributeFragmentModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceAttributeFragmentModule_ProvideModelFactory create(
      DeviceAttributeFragmentModule module, Provider<DeviceAttributeFragmentModel> modelProvider) {
    return new DeviceAttributeFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static DeviceAttributeFragmentContract.Model proxyProvideModel(
      DeviceAttributeFragmentModule instance, DeviceAttributeFragmentModel model) {
    // Null from provideModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
