package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TodoFragmentContract;
import com.pelmelio.ops.mvp.model.TodoFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFragmentModule_ProvideWorkOrderModelFactory
    implements Factory<TodoFragmentContract.Model> {
  private final TodoFragmentModule module;

  /**
   * Queried once per get(). This class caches nothing, so scoping is left to the provider and the
   * component.
   */
  private final Provider<TodoFragmentModel> modelProvider;

  public TodoFragmentModule_ProvideWorkOrderModelFactory(
      TodoFragmentModule module, Provider<TodoFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TodoFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TodoFragmentContract.Model provideInstance(
      TodoFragmentModule module, Provider<TodoFragmentModel> modelProvider) {
    return proxyProvideWorkOrderModel(module, modelProvider.get());
  }

  public static TodoFragmentModule_ProvideWorkOrderModelFactory create(
      TodoFragmentModule module, Provider<TodoFragmentModel> modelProvider) {
    return new TodoFragmentModule_ProvideWorkOrderModelFactory(module, modelProvider);
  }

  public static TodoFragmentContract.Model proxyProvideWorkOrderModel(
      TodoFragmentModule instance, TodoFragmentModel model) {
    // A null from provideWorkOrderModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
