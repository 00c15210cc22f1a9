/*
 * Supplies a BaseContract.Model for the Xj recording fragment. Each get() takes an
 * mBaseFragmentModel from the stored provider and sends it through
 * XjRecordingFragmentModule.provideModel. The static provideInstance and proxyProvideModel perform
 * the same steps without a factory object. The constructor and create just store the module and
 * provider.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XjRecordingFragmentModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final XjRecordingFragmentModule module;

  private final Provider<mBaseFragmentModel> modelProvider;

  public XjRecordingFragmentModule_ProvideModelFactory(
      XjRecordingFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      XjRecordingFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    // The model is resolved first, so provideModel only ever sees an instance the provider has
    // already built.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static XjRecordingFragmentModule_ProvideModelFactory create(
      XjRecordingFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    return new XjRecordingFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      XjRecordingFragmentModule instance, mBaseFragmentModel model) {
    // A null result raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
