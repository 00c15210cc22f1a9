/*
 * Returns the view stored in TaskRecodingModule on each get(). A module built with a null view
 * fails here with a NullPointerException carrying the non-@Nullable message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TaskRecodingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRecodingModule_ProvideViewFactory implements Factory<TaskRecodingContract.View> {
  private final TaskRecodingModule module;

  public TaskRecodingModule_ProvideViewFactory(TaskRecodingModule module) {
    this.module = module;
  }

  @Override
  public TaskRecodingContract.View get() {
    return provideInstance(module);
  }

  public static TaskRecodingContract.View provideInstance(TaskRecodingModule module) {
    return proxyProvideView(module);
  }

  public static TaskRecodingModule_ProvideViewFactory create(TaskRecodingModule module) {
    return new TaskRecodingModule_ProvideViewFactory(module);
  }

  public static TaskRecodingContract.View proxyProvideView(TaskRecodingModule instance) {
    // The caller receives the exact view instance the module was constructed with.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
