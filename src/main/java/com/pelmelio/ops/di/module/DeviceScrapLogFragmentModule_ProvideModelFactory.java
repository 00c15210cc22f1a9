/*
 * Supplies DeviceScrapLogFragmentContract.Model by fetching a DeviceScrapLogFragmentModel from
 * modelProvider and passing it through the module's provideModel, which returns it unchanged. get
 * forwards to the static provideInstance; that method resolves the provider afresh each time, and
 * proxyProvideModel calls the module and checks for null. This factory keeps no model instance of
 * its own, so repeated get calls share a model only if the provider returns the same one.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceScrapLogFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceScrapLogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceScrapLogFragmentModule_ProvideModelFactory
    implements Factory<DeviceScrapLogFragmentContract.Model> {
  private final DeviceScrapLogFragmentModule module;

  private final Provider<DeviceScrapLogFragmentModel> modelProvider;

  public DeviceScrapLogFragmentModule_ProvideModelFactory(
      DeviceScrapLogFragmentModule module, Provider<DeviceScrapLogFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceScrapLogFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceScrapLogFragmentContract.Model provideInstance(
      DeviceScrapLogFragmentModule module, Provider<DeviceScrapLogFragmentModel> modelProvider) {
    // The provider is read once per call, before the module method runs.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceScrapLogFragmentModule_ProvideModelFactory create(
      DeviceScrapLogFragmentModule module, Provider<DeviceScrapLogFragmentModel> modelProvider) {
    return new DeviceScrapLogFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static DeviceScrapLogFragmentContract.Model proxyProvideModel(
      DeviceScrapLogFragmentModule instance, DeviceScrapLogFragmentModel model) {
    // Throws NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
