/*
 * Supplies BaseContract.Model by taking an mBaseModel from modelProvider and passing it through
 * the module's provideModel. Each get goes through the static provideInstance, which calls
 * modelProvider.get once per request, so whether the same mBaseModel comes back each time depends
 * on that provider, not on this factory.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMtRcListModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final DeviceMtRcListModule module;

  private final Provider<mBaseModel> modelProvider;

  public DeviceMtRcListModule_ProvideModelFactory(
      DeviceMtRcListModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      DeviceMtRcListModule module, Provider<mBaseModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static DeviceMtRcListModule_ProvideModelFactory create(
      DeviceMtRcListModule module, Provider<mBaseModel> modelProvider) {
    return new DeviceMtRcListModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Takes an mBaseModel directly rather than a provider; a null from provideModel throws
   * NullPointerException with the message shown.
   */
  public static BaseContract.Model proxyProvideModel(DeviceMtRcListModule instance, mBaseModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
