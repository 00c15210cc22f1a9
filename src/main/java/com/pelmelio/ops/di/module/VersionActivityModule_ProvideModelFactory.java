/*
 * Supplies a VersionActivityContract.Model by taking a VersionActivityModel from modelProvider and
 * passing it through VersionActivityModule.provideModel, which returns the same object as the
 * contract type. get() forwards the stored module and provider to the static provideInstance,
 * which resolves the model and calls proxyProvideModel.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.VersionActivityContract;
import com.pelmelio.ops.mvp.model.VersionActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VersionActivityModule_ProvideModelFactory
    implements Factory<VersionActivityContract.Model> {
  private final VersionActivityModule module;

  private final Provider<VersionActivityModel> modelProvider;

  public VersionActivityModule_ProvideModelFactory(
      VersionActivityModule module, Provider<VersionActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VersionActivityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VersionActivityContract.Model provideInstance(
      VersionActivityModule module, Provider<VersionActivityModel> modelProvider) {
    // The model is resolved fresh on each call; this class keeps no copy.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static VersionActivityModule_ProvideModelFactory create(
      VersionActivityModule module, Provider<VersionActivityModel> modelProvider) {
    return new VersionActivityModule_ProvideModelFactory(module, modelProvider);
  }

  public static VersionActivityContract.Model proxyProvideModel(
      VersionActivityModule instance, VersionActivityModel model) {
    // A null from provideModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
