/*
 * Produces the task manager's RecyclerView layout manager from a view provider. No module is held,
 * because TaskManagerModule.provideLayoutManager is static and needs only the view. get() pulls
 * the view, passes it to that method, and throws a NullPointerException if the result is null.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.TaskManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskManagerModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<TaskManagerContract.View> viewProvider;

  public TaskManagerModule_ProvideLayoutManagerFactory(Provider<TaskManagerContract.View> viewProvider
      ) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<TaskManagerContract.View> viewProvider) {
    // The provider is consulted on every call, so each call builds a new manager for the view
    // returned at that moment.
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static TaskManagerModule_ProvideLayoutManagerFactory create(
      Provider<TaskManagerContract.View> viewProvider) {
    return new TaskManagerModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      TaskManagerContract.View view) {
    return Preconditions.checkNotNull(
        TaskManagerModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
