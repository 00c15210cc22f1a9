/*
 * Yields the fragment's contract model. get() asks modelProvider for a TaskFragmentModel, passes
 * it through the module's provideModel, which returns that same object typed as
 * TaskFragmentContract.Model, and throws a NullPointerException on a null result. The module and
 * the provider are both fixed at construction; create is a static shortcut for the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TaskFragmentContract;
import com.pelmelio.ops.mvp.model.TaskFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskFragmentModule_ProvideModelFactory implements Factory<TaskFragmentContract.Model> {
  private final TaskFragmentModule module;

  private final Provider<TaskFragmentModel> modelProvider;

  public TaskFragmentModule_ProvideModelFactory(TaskFragmentModule module,
      Provider<TaskFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TaskFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TaskFragmentContract.Model provideInstance(TaskFragmentModule module,
      Provider<TaskFragmentModel> modelProvider) {
    // The model is fetched first because the module method only forwards the instance it is given
    // and builds nothing itself.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TaskFragmentModule_ProvideModelFactory create(TaskFragmentModule module,
      Provider<TaskFragmentModel> modelProvider) {
    return new TaskFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static TaskFragmentContract.Model proxyProvideModel(TaskFragmentModule instance,
      TaskFragmentModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
