/*
 * Supplies ChangeOrderListContract.Model by pulling a ChangeOrderListModel from modelProvider and
 * passing it to ChangeOrderListModule.provideModel, which returns it unchanged. get() forwards to
 * provideInstance, and proxyProvideModel performs the module call with a null check. The factory
 * caches nothing, so each get() makes one provider call and one module call.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeOrderListContract;
import com.pelmelio.ops.mvp.model.ChangeOrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeOrderListModule_ProvideModelFactory implements Factory<ChangeOrderListContract.Model> {
  private final ChangeOrderListModule module;

  /**
   * Asked for a value on each get(); sharing, if any, comes from this provider.
   */
  private final Provider<ChangeOrderListModel> modelProvider;

  public ChangeOrderListModule_ProvideModelFactory(
      ChangeOrderListModule module, Provider<ChangeOrderListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeOrderListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangeOrderListContract.Model provideInstance(
      ChangeOrderListModule module, Provider<ChangeOrderListModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ChangeOrderListModule_ProvideModelFactory create(
      ChangeOrderListModule module, Provider<ChangeOrderListModel> modelProvider) {
    return new ChangeOrderListModule_ProvideModelFactory(module, modelProvider);
  }

  public static ChangeOrderListContract.Model proxyProvideModel(
      ChangeOrderListModule instance, ChangeOrderListModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
