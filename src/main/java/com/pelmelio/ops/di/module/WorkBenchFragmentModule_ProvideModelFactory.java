/*
 * Produces the BaseContract.Model for the work bench fragment. Each get() obtains an
 * mBaseFragmentModel from the stored provider and routes it through
 * WorkBenchFragmentModule.provideModel. The static provideInstance and proxyProvideModel let the
 * same steps run without a factory instance. The result must not be null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkBenchFragmentModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final WorkBenchFragmentModule module;

  private final Provider<mBaseFragmentModel> modelProvider;

  public WorkBenchFragmentModule_ProvideModelFactory(
      WorkBenchFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      WorkBenchFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    // The model is taken from the provider before the module is called, so provideModel always
    // receives an already built instance.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static WorkBenchFragmentModule_ProvideModelFactory create(
      WorkBenchFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    return new WorkBenchFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      WorkBenchFragmentModule instance, mBaseFragmentModel model) {
    // A null from provideModel ends in a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
