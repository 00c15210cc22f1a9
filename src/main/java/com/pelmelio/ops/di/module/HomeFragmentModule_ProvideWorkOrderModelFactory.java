/*
 * Builds the home fragment's contract Model on demand. get() fetches a HomeFragmentModel from
 * modelProvider and hands it to HomeFragmentModule.provideWorkOrderModel, which returns it
 * unchanged as the contract type, then null-checks the result. The static create and
 * provideInstance let callers build or use the factory without holding an instance.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.HomeFragmentContract;
import com.pelmelio.ops.mvp.model.HomeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideWorkOrderModelFactory implements Factory<HomeFragmentContract.Model> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragmentModel> modelProvider;

  public HomeFragmentModule_ProvideWorkOrderModelFactory(
      HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeFragmentContract.Model provideInstance(
      HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    // The model is fetched first and then passed in, so a null from modelProvider becomes the
    // returned value and is caught by the check below.
    return proxyProvideWorkOrderModel(module, modelProvider.get());
  }

  public static HomeFragmentModule_ProvideWorkOrderModelFactory create(
      HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    return new HomeFragmentModule_ProvideWorkOrderModelFactory(module, modelProvider);
  }

  public static HomeFragmentContract.Model proxyProvideWorkOrderModel(
      HomeFragmentModule instance, HomeFragmentModel model) {
    return Preconditions.checkNotNull(
        instance.provideWorkOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
