/*
 * Yields BaseContract.Model for the TemConstruction screen. get() takes an mBaseModel from
 * modelProvider, passes it through the module's provideModel, which returns it as is, and throws a
 * NullPointerException if the result is null. The module and the provider are both set at
 * construction; create is a static equivalent of the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemConstructionModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final TemConstructionModule module;

  private final Provider<mBaseModel> modelProvider;

  public TemConstructionModule_ProvideModelFactory(TemConstructionModule module,
      Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(TemConstructionModule module,
      Provider<mBaseModel> modelProvider) {
    // The model comes from the provider on each call, because the module method only forwards what
    // it receives.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TemConstructionModule_ProvideModelFactory create(TemConstructionModule module,
      Provider<mBaseModel> modelProvider) {
    return new TemConstructionModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(TemConstructionModule instance,
      mBaseModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
