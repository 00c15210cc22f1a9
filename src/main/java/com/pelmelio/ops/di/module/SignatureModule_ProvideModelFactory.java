/*
 * Supplies a BaseContract.Model by taking an mBaseModel from its provider and passing it through
 * SignatureModule.provideModel, then rejecting a null result. The instance get() goes through
 * provideInstance to proxyProvideModel. The static methods let callers do the same work without a
 * factory object.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignatureModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final SignatureModule module;

  /**
   * Queried anew on every get(), so whether the same mBaseModel comes back each time depends on
   * that provider, not on this class.
   */
  private final Provider<mBaseModel> modelProvider;

  public SignatureModule_ProvideModelFactory(
      SignatureModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      SignatureModule module, Provider<mBaseModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static SignatureModule_ProvideModelFactory create(
      SignatureModule module, Provider<mBaseModel> modelProvider) {
    return new SignatureModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      SignatureModule instance, mBaseModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
