/*
 * Returns the view stored in TaskFragmentModule on each get(). If the module was built with a null
 * view, the check here throws a NullPointerException carrying the non-@Nullable message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TaskFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskFragmentModule_ProvideViewFactory implements Factory<TaskFragmentContract.View> {
  private final TaskFragmentModule module;

  public TaskFragmentModule_ProvideViewFactory(TaskFragmentModule module) {
    this.module = module;
  }

  @Override
  public TaskFragmentContract.View get() {
    return provideInstance(module);
  }

  public static TaskFragmentContract.View provideInstance(TaskFragmentModule module) {
    return proxyProvideView(module);
  }

  public static TaskFragmentModule_ProvideViewFactory create(TaskFragmentModule module) {
    return new TaskFragmentModule_ProvideViewFactory(module);
  }

  public static TaskFragmentContract.View proxyProvideView(TaskFragmentModule instance) {
    // No copy is made: the caller receives the same view object the module was constructed with.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
