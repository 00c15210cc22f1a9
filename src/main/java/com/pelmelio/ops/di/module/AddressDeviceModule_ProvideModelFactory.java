/*
 * Binds AddressDeviceModel to AddressDeviceContract.Model. get() resolves a model from
 * modelProvider and gives it to the module's provideModel, which returns it unchanged, then throws
 * if the result is null. create pairs a module with the model provider, and the static proxy makes
 * the same call when a model is already in hand.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.AddressDeviceContract;
import com.pelmelio.ops.mvp.model.AddressDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressDeviceModule_ProvideModelFactory
    implements Factory<AddressDeviceContract.Model> {
  private final AddressDeviceModule module;

  private final Provider<AddressDeviceModel> modelProvider;

  public AddressDeviceModule_ProvideModelFactory(
      AddressDeviceModule module, Provider<AddressDeviceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressDeviceContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AddressDeviceContract.Model provideInstance(
      AddressDeviceModule module, Provider<AddressDeviceModel> modelProvider) {
    // Whether the model is new or shared depends on modelProvider, because this class adds no
    // caching.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static AddressDeviceModule_ProvideModelFactory create(
      AddressDeviceModule module, Provider<AddressDeviceModel> modelProvider) {
    return new AddressDeviceModule_ProvideModelFactory(module, modelProvider);
  }

  public static AddressDeviceContract.Model proxyProvideModel(
      AddressDeviceModule instance, AddressDeviceModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
