/*
 * Supplies MyInfoFragmentContract.Model by taking a MyInfoFragmentModel from modelProvider and
 * handing it to MyInfoFragmentModule.provideWorkOrderModel. get() runs provideInstance, which
 * resolves the provider before calling proxyProvideWorkOrderModel, and that call checks that the
 * module returned a non-null value. The factory itself caches nothing; each get() repeats both
 * steps.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MyInfoFragmentContract;
import com.pelmelio.ops.mvp.model.MyInfoFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInfoFragmentModule_ProvideWorkOrderModelFactory
    implements Factory<MyInfoFragmentContract.Model> {
  private final MyInfoFragmentModule module;

  /**
   * Queried once per get(); the provider passed to create decides whether the model is new or
   * shared.
   */
  private final Provider<MyInfoFragmentModel> modelProvider;

  public MyInfoFragmentModule_ProvideWorkOrderModelFactory(
      MyInfoFragmentModule module, Provider<MyInfoFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyInfoFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyInfoFragmentContract.Model provideInstance(
      MyInfoFragmentModule module, Provider<MyInfoFragmentModel> modelProvider) {
    // The provider is resolved here, so any failure building MyInfoFragmentModel surfaces before
    // the module method is called.
    return proxyProvideWorkOrderModel(module, modelProvider.get());
  }

  public static MyInfoFragmentModule_ProvideWorkOrderModelFactory create(
      MyInfoFragmentModule module, Provider<MyInfoFragmentModel> modelProvider) {
    return new MyInfoFragmentModule_ProvideWorkOrderModelFactory(module, modelProvider);
  }

  public static MyInfoFragmentContract.Model proxyProvideWorkOrderModel(
      MyInfoFragmentModule instance, MyInfoFragmentModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
