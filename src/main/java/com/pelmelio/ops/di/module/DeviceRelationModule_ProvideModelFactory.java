/*
 * Supplies DeviceRelationContract.Model by fetching a DeviceRelationModel from modelProvider and
 * passing it to the module's provideModel, which returns it unchanged. get delegates to the static
 * provideInstance, and proxyProvideModel adds the null check; the static pair can be called
 * without an instance of this factory.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceRelationContract;
import com.pelmelio.ops.mvp.model.DeviceRelationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRelationModule_ProvideModelFactory
    implements Factory<DeviceRelationContract.Model> {
  private final DeviceRelationModule module;

  private final Provider<DeviceRelationModel> modelProvider;

  public DeviceRelationModule_ProvideModelFactory(
      DeviceRelationModule module, Provider<DeviceRelationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceRelationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceRelationContract.Model provideInstance(
      DeviceRelationModule module, Provider<DeviceRelationModel> modelProvider) {
    // The model is requested from the provider once per get call, before the module method runs.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceRelationModule_ProvideModelFactory create(
      DeviceRelationModule module, Provider<DeviceRelationModel> modelProvider) {
    return new DeviceRelationModule_ProvideModelFactory(module, modelProvider);
  }

  public static DeviceRelationContract.Model proxyProvideModel(
      DeviceRelationModule instance, DeviceRelationModel model) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
