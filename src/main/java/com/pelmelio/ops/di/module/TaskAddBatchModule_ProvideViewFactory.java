/*
 * Supplies the TaskAddBatchContract.View stored in a TaskAddBatchModule. provideView returns the
 * field set at construction, so each get() returns that same view. A module built with a null view
 * makes every get() throw NullPointerException with the fixed message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TaskAddBatchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskAddBatchModule_ProvideViewFactory implements Factory<TaskAddBatchContract.View> {
  private final TaskAddBatchModule module;

  public TaskAddBatchModule_ProvideViewFactory(TaskAddBatchModule module) {
    this.module = module;
  }

  @Override
  public TaskAddBatchContract.View get() {
    return provideInstance(module);
  }

  public static TaskAddBatchContract.View provideInstance(TaskAddBatchModule module) {
    return proxyProvideView(module);
  }

  /**
   * Equivalent to the public constructor, and either way the module must be non-null before get()
   * is called.
   */
  public static TaskAddBatchModule_ProvideViewFactory create(TaskAddBatchModule module) {
    return new TaskAddBatchModule_ProvideViewFactory(module);
  }

  public static TaskAddBatchContract.View proxyProvideView(TaskAddBatchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
