/*
 * Supplies BaseContract.Model for ChangeOrderDetailModule by taking an mBaseModel from
 * modelProvider and passing it through provideModel, which returns the same object. get() goes via
 * provideInstance to proxyProvideModel, where the call and a null check happen. Each get() pulls
 * from the provider once and caches nothing.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeOrderDetailModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final ChangeOrderDetailModule module;

  private final Provider<mBaseModel> modelProvider;

  public ChangeOrderDetailModule_ProvideModelFactory(
      ChangeOrderDetailModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      ChangeOrderDetailModule module, Provider<mBaseModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ChangeOrderDetailModule_ProvideModelFactory create(
      ChangeOrderDetailModule module, Provider<mBaseModel> modelProvider) {
    return new ChangeOrderDetailModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      ChangeOrderDetailModule instance, mBaseModel model) {
    // Throws NullPointerException with this message if provideModel yields null, which here needs
    // modelProvider to have returned null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
