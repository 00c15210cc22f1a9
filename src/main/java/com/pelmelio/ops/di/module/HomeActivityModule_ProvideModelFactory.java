/*
 * Produces the home activity's contract Model. get() asks the held Provider for a
 * HomeActivityModel, passes it to the module's provideModel and returns the result after a null
 * check. A model is requested from modelProvider on each get(), so any reuse across calls depends
 * on that provider, not on this class.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.HomeActivityContract;
import com.pelmelio.ops.mvp.model.HomeActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideModelFactory implements Factory<HomeActivityContract.Model> {
  private final HomeActivityModule module;

  private final Provider<HomeActivityModel> modelProvider;

  public HomeActivityModule_ProvideModelFactory(
      HomeActivityModule module, Provider<HomeActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeActivityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeActivityContract.Model provideInstance(
      HomeActivityModule module, Provider<HomeActivityModel> modelProvider) {
    // modelProvider.get() runs before the module call, so a failure building the model stops here
    // before provideModel is reached.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static HomeActivityModule_ProvideModelFactory create(
      HomeActivityModule module, Provider<HomeActivityModel> modelProvider) {
    return new HomeActivityModule_ProvideModelFactory(module, modelProvider);
  }

  public static HomeActivityContract.Model proxyProvideModel(
      HomeActivityModule instance, HomeActivityModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
