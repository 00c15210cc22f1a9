/*
 * Supplies a BaseContract.Model by passing an mBaseFragmentModel, pulled from modelProvider, to
 * ChangeOrderCirculationFragmentModule.provideModel. get() delegates to the static
 * provideInstance, which fetches the argument and hands both to proxyProvideModel for the call and
 * a null check. The factory keeps no cache, so each get() asks the provider again and reruns the
 * module method.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeOrderCirculationFragmentModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final ChangeOrderCirculationFragmentModule module;

  private final Provider<mBaseFragmentModel> modelProvider;

  public ChangeOrderCirculationFragmentModule_ProvideModelFactory(
      ChangeOrderCirculationFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      ChangeOrderCirculationFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ChangeOrderCirculationFragmentModule_ProvideModelFactory create(
      ChangeOrderCirculationFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
    return new ChangeOrderCirculationFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      ChangeOrderCirculationFragmentModule instance, mBaseFragmentModel model) {
    // checkNotNull throws a NullPointerException carrying this message when provideModel returns
    // null, so a broken binding fails at lookup instead of where the model is later used.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
