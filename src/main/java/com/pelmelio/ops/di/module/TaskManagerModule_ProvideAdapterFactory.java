/*
 * Hands out the task manager's adapter. get() calls the module's provideAdapter and throws a
 * NullPointerException with the non-@Nullable message if that returns null. create and the
 * constructor bind the factory to one module, while the static provideInstance and
 * proxyProvideAdapter work without a factory object.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.TaskManagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskManagerModule_ProvideAdapterFactory implements Factory<TaskManagerAdapter> {
  private final TaskManagerModule module;

  public TaskManagerModule_ProvideAdapterFactory(TaskManagerModule module) {
    this.module = module;
  }

  @Override
  public TaskManagerAdapter get() {
    return provideInstance(module);
  }

  public static TaskManagerAdapter provideInstance(TaskManagerModule module) {
    return proxyProvideAdapter(module);
  }

  public static TaskManagerModule_ProvideAdapterFactory create(TaskManagerModule module) {
    return new TaskManagerModule_ProvideAdapterFactory(module);
  }

  public static TaskManagerAdapter proxyProvideAdapter(TaskManagerModule instance) {
    // A new adapter per call; sharing one instance depends on the activity scope of the caller.
    return Preconditions.checkNotNull(
        instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
