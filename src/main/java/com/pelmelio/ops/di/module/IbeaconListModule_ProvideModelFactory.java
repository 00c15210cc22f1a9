/*
 * Provides the BaseContract.Model for the IbeaconList screen. get() pulls an mBaseModel from
 * modelProvider, passes it to IbeaconListModule.provideModel and null-checks what comes back.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IbeaconListModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final IbeaconListModule module;

  /**
   * Asked once per get(); since provideModel returns its argument, the instance handed out is
   * whatever this provider yields.
   */
  private final Provider<mBaseModel> modelProvider;

  public IbeaconListModule_ProvideModelFactory(
      IbeaconListModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      IbeaconListModule module, Provider<mBaseModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static IbeaconListModule_ProvideModelFactory create(
      IbeaconListModule module, Provider<mBaseModel> modelProvider) {
    return new IbeaconListModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      IbeaconListModule instance, mBaseModel model) {
    // A null from provideModel, which here means a null mBaseModel, throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
