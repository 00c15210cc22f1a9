/*
 * Supplies BaseContract.Model for OpinionListModule by taking an mBaseModel from modelProvider and
 * passing it through provideModel. get() runs provideInstance, which resolves the provider first
 * and then calls proxyProvideModel. Since the module returns its argument unchanged, the result is
 * the same mBaseModel the provider gave.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpinionListModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final OpinionListModule module;

  /**
   * Queried on every get(); the provider passed to create decides whether each call yields a new
   * mBaseModel or a shared one.
   */
  private final Provider<mBaseModel> modelProvider;

  public OpinionListModule_ProvideModelFactory(
      OpinionListModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      OpinionListModule module, Provider<mBaseModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static OpinionListModule_ProvideModelFactory create(
      OpinionListModule module, Provider<mBaseModel> modelProvider) {
    return new OpinionListModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(OpinionListModule instance, mBaseModel model) {
    // Throws NullPointerException with this message if provideModel returns null, such as when the
    // provider supplies null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
