/*
 * Supplies SystemGroupContract.Model: get() takes a SystemGroupModel from the provider and passes
 * it to SystemGroupModule.provideModel, which returns it as is. The result is therefore the
 * provider's own object under the contract type, and the null check fails only if the provider
 * gave null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SystemGroupContract;
import com.pelmelio.ops.mvp.model.SystemGroupModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemGroupModule_ProvideModelFactory implements Factory<SystemGroupContract.Model> {
  private final SystemGroupModule module;

  /**
   * Called once per get(), so whether one model is shared across calls depends on how this
   * provider is built.
   */
  private final Provider<SystemGroupModel> modelProvider;

  public SystemGroupModule_ProvideModelFactory(
      SystemGroupModule module, Provider<SystemGroupModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SystemGroupContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SystemGroupContract.Model provideInstance(
      SystemGroupModule module, Provider<SystemGroupModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static SystemGroupModule_ProvideModelFactory create(
      SystemGroupModule module, Provider<SystemGroupModel> modelProvider) {
    return new SystemGroupModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider for callers that already hold a model.
   */
  public static SystemGroupContract.Model proxyProvideModel(
      SystemGroupModule instance, SystemGroupModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
