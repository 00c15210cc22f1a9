/*
 * Supplies a SplashContract.Model: get() fetches a SplashModel from the provider, hands it to
 * SplashModule.provideModel and returns that result after a null check. The factory needs its
 * module and provider up front, through create() or the constructor. The static provideInstance
 * and proxyProvideModel expose the same two stages for callers that already hold a module and
 * provider, or a model.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SplashContract;
import com.pelmelio.ops.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideModelFactory(
      SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SplashContract.Model provideInstance(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static SplashModule_ProvideModelFactory create(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if provideModel returns null.
   */
  public static SplashContract.Model proxyProvideModel(
      SplashModule instance, SplashModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
