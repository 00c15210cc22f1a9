/*
 * Produces the fragment's RecyclerView layout manager. It holds a view provider instead of a
 * module, because TaskFragmentModule.provideLayoutManager is static and needs only the view. get()
 * pulls the view, passes it to that method and throws a NullPointerException if the result is
 * null.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.TaskFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskFragmentModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<TaskFragmentContract.View> viewProvider;

  public TaskFragmentModule_ProvideLayoutManagerFactory(Provider<TaskFragmentContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<TaskFragmentContract.View> viewProvider) {
    // The provider is read on every call, so each call builds a new manager for whatever view the
    // provider returns at that moment.
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static TaskFragmentModule_ProvideLayoutManagerFactory create(
      Provider<TaskFragmentContract.View> viewProvider) {
    return new TaskFragmentModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(TaskFragmentContract.View view) {
    return Preconditions.checkNotNull(
        TaskFragmentModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
