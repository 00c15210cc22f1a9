/*
 * Adapts AboutUsActivityModule.provideModel to Dagger's Factory interface. get() pulls an
 * mBaseModel from the held provider, passes it to the module method and returns it as
 * BaseContract.Model, rejecting null. create builds an instance for a component, and the static
 * methods let callers resolve the value without a factory object.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsActivityModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final AboutUsActivityModule module;

  private final Provider<mBaseModel> modelProvider;

  public AboutUsActivityModule_ProvideModelFactory(
      AboutUsActivityModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    // Each call resolves the mBaseModel from the provider again and calls the module again,
    // because no result is cached in this class.
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      AboutUsActivityModule module, Provider<mBaseModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static AboutUsActivityModule_ProvideModelFactory create(
      AboutUsActivityModule module, Provider<mBaseModel> modelProvider) {
    return new AboutUsActivityModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(AboutUsActivityModule instance, mBaseModel model) {
    // A null from provideModel raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
