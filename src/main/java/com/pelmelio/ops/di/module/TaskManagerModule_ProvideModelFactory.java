/*
 * Yields the task manager's contract model. get() takes a TaskManagerModel from modelProvider,
 * passes it through the module's provideModel, which returns that same object typed as
 * TaskManagerContract.Model, and throws a NullPointerException on a null result. The module and
 * the provider are set once at construction; create is a static shortcut.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TaskManagerContract;
import com.pelmelio.ops.mvp.model.TaskManagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskManagerModule_ProvideModelFactory implements Factory<TaskManagerContract.Model> {
  private final TaskManagerModule module;

  private final Provider<TaskManagerModel> modelProvider;

  public TaskManagerModule_ProvideModelFactory(TaskManagerModule module,
      Provider<TaskManagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TaskManagerContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TaskManagerContract.Model provideInstance(TaskManagerModule module,
      Provider<TaskManagerModel> modelProvider) {
    // The model is obtained before the module call because provideModel only forwards the instance
    // it receives.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TaskManagerModule_ProvideModelFactory create(TaskManagerModule module,
      Provider<TaskManagerModel> modelProvider) {
    return new TaskManagerModule_ProvideModelFactory(module, modelProvider);
  }

  public static TaskManagerContract.Model proxyProvideModel(TaskManagerModule instance,
      TaskManagerModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
