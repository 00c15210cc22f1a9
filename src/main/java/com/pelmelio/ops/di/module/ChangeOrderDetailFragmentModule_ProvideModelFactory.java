/*
 * Supplies ChangeOrderDetailFragmentContract.Model by pulling a ChangeOrderDetailFragmentModel
 * from modelProvider and passing it to ChangeOrderDetailFragmentModule.provideModel, which returns
 * it unchanged as the interface. get() forwards to provideInstance, then proxyProvideModel does
 * the call and the null check. Nothing is cached here: one get() means one modelProvider.get() and
 * one module call.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeOrderDetailFragmentContract;
import com.pelmelio.ops.mvp.model.ChangeOrderDetailFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeOrderDetailFragmentModule_ProvideModelFactory implements Factory<ChangeOrderDetailFragmentContract.Model> {
  private final ChangeOrderDetailFragmentModule module;

  /**
   * Queried on every get(), so whether the model is shared depends on the provider passed in.
   */
  private final Provider<ChangeOrderDetailFragmentModel> modelProvider;

  public ChangeOrderDetailFragmentModule_ProvideModelFactory(
      ChangeOrderDetailFragmentModule module, Provider<ChangeOrderDetailFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeOrderDetailFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangeOrderDetailFragmentContract.Model provideInstance(
      ChangeOrderDetailFragmentModule module, Provider<ChangeOrderDetailFragmentModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ChangeOrderDetailFragmentModule_ProvideModelFactory create(
      ChangeOrderDetailFragmentModule module, Provider<ChangeOrderDetailFragmentModel> modelProvider) {
    return new ChangeOrderDetailFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static ChangeOrderDetailFragmentContract.Model proxyProvideModel(
      ChangeOrderDetailFragmentModule instance, ChangeOrderDetailFragmentModel model) {
    // A null from provideModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
