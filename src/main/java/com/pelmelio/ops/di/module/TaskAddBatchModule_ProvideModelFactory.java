/*
 * Supplies TaskAddBatchContract.Model: each get() takes a TaskAddBatchModel from the provider and
 * routes it through TaskAddBatchModule.provideModel, which returns it unchanged. The factory
 * therefore returns exactly the provider's object, and the null check throws NullPointerException
 * only when the provider yields null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TaskAddBatchContract;
import com.pelmelio.ops.mvp.model.TaskAddBatchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskAddBatchModule_ProvideModelFactory implements Factory<TaskAddBatchContract.Model> {
  private final TaskAddBatchModule module;

  /**
   * Asked on every get(), and this factory adds no caching of its own.
   */
  private final Provider<TaskAddBatchModel> modelProvider;

  public TaskAddBatchModule_ProvideModelFactory(
      TaskAddBatchModule module, Provider<TaskAddBatchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TaskAddBatchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TaskAddBatchContract.Model provideInstance(
      TaskAddBatchModule module, Provider<TaskAddBatchModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TaskAddBatchModule_ProvideModelFactory create(
      TaskAddBatchModule module, Provider<TaskAddBatchModel> modelProvider) {
    return new TaskAddBatchModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready model, so callers can skip the provider entirely.
   */
  public static TaskAddBatchContract.Model proxyProvideModel(
      TaskAddBatchModule instance, TaskAddBatchModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
