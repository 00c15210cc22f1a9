/*
 * Supplies the DeviceConfigureFragmentContract.Model binding. get() hands the stored module and
 * model provider to provideInstance. provideInstance pulls a DeviceConfigureFragmentModel from the
 * provider and passes it through the module's provideModel. proxyProvideModel rejects a null
 * result.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceConfigureFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceConfigureFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceConfigureFragmentModule_ProvideModelFactory implements Factory<DeviceConfigureFragmentContract.Model> {
  /**
   * This is the module whose provideModel does the conversion, held so that every get() reaches
   * the same module instance.
   */
  private final DeviceConfigureFragmentModule module;

  private final Provider<DeviceConfigureFragmentModel> modelProvider;

  public DeviceConfigureFragmentModule_ProvideModelFactory(
      DeviceConfigureFragmentModule module,
      Provider<DeviceConfigureFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceConfigureFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceConfigureFragmentContract.Model provideInstance(
      DeviceConfigureFragmentModule module,
      Provider<DeviceConfigureFragmentModel> modelProvider) {
    // The provider is queried on every call, so whether the model is new or shared depends on how
    // that provider is scoped.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceConfigureFragmentModule_ProvideModelFactory create(
      DeviceConfigureFragmentModule module,
      Provider<DeviceConfigureFragmentModel> modelProvider) {
    return new DeviceConfigureFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeviceConfigureFragmentModule#provideModel(DeviceConfigureFragmentModel)}. */
  public static DeviceConfigureFragmentContract.Model proxyProvideModel(
      DeviceConfigureFragmentModule instance, DeviceConfigureFragmentModel model) {
    // A null from provideModel throws NullPointerException with this message instead of entering
    // the graph.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
