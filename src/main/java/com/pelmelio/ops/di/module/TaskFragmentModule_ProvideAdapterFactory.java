/*
 * Hands out the fragment's TaskAdapter. Each get() calls the module's provideAdapter and throws a
 * NullPointerException with the non-@Nullable message if that returns null. create and the
 * constructor bind the factory to one module, while the static provideInstance and
 * proxyProvideAdapter work without a factory object.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.TaskAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskFragmentModule_ProvideAdapterFactory implements Factory<TaskAdapter> {
  private final TaskFragmentModule module;

  public TaskFragmentModule_ProvideAdapterFactory(TaskFragmentModule module) {
    this.module = module;
  }

  @Override
  public TaskAdapter get() {
    return provideInstance(module);
  }

  public static TaskAdapter provideInstance(TaskFragmentModule module) {
    return proxyProvideAdapter(module);
  }

  public static TaskFragmentModule_ProvideAdapterFactory create(TaskFragmentModule module) {
    return new TaskFragmentModule_ProvideAdapterFactory(module);
  }

  public static TaskAdapter proxyProvideAdapter(TaskFragmentModule instance) {
    // Each call makes a new adapter; any reuse comes from the fragment scope of the caller.
    return Preconditions.checkNotNull(
        instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
