/*
 * Supplies a BaseContract.Model for the Wh recording fragment. It takes an mBaseFragmentModel from
 * the injected provider, passes it through WhRecordingFragmentModule.provideModel and rejects a
 * null result. The constructor and create only store the module and the provider. Every get() goes
 * through provideInstance and calls the provider again.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhRecordingFragmentModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final WhRecordingFragmentModule module;

  private final Provider<mBaseFragmentModel> modelProvider;

  public WhRecordingFragmentModule_ProvideModelFactory(
      WhRecordingFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      WhRecordingFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    // The provider is asked first, so an error while building the model appears here, before the
    // module method runs.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static WhRecordingFragmentModule_ProvideModelFactory create(
      WhRecordingFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    return new WhRecordingFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      WhRecordingFragmentModule instance, mBaseFragmentModel model) {
    // A null from provideModel becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
