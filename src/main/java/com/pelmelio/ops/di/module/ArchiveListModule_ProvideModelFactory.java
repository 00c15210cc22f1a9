/*
 * Delivers BaseContract.Model for the archive list. get() takes an mBaseModel from modelProvider,
 * returns it through ArchiveListModule.provideModel and throws NullPointerException if it is null.
 * It matches the About Us model factory step for step, but the module it wraps decides whose
 * provideModel runs.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveListModule_ProvideModelFactory
    implements Factory<BaseContract.Model> {
  private final ArchiveListModule module;

  private final Provider<mBaseModel> modelProvider;

  public ArchiveListModule_ProvideModelFactory(
      ArchiveListModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      ArchiveListModule module, Provider<mBaseModel> modelProvider) {
    // The provider is queried on every call, with no cache in this class.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ArchiveListModule_ProvideModelFactory create(
      ArchiveListModule module, Provider<mBaseModel> modelProvider) {
    return new ArchiveListModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(ArchiveListModule instance, mBaseModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
