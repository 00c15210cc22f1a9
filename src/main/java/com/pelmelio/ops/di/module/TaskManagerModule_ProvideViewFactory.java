/*
 * Returns the view held by TaskManagerModule on each get(). A module constructed with a null view
 * fails here with a NullPointerException carrying the non-@Nullable message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TaskManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskManagerModule_ProvideViewFactory implements Factory<TaskManagerContract.View> {
  private final TaskManagerModule module;

  public TaskManagerModule_ProvideViewFactory(TaskManagerModule module) {
    this.module = module;
  }

  @Override
  public TaskManagerContract.View get() {
    return provideInstance(module);
  }

  public static TaskManagerContract.View provideInstance(TaskManagerModule module) {
    return proxyProvideView(module);
  }

  public static TaskManagerModule_ProvideViewFactory create(TaskManagerModule module) {
    return new TaskManagerModule_ProvideViewFactory(module);
  }

  public static TaskManagerContract.View proxyProvideView(TaskManagerModule instance) {
    // The same view object the module was given is returned; nothing is copied or wrapped.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
