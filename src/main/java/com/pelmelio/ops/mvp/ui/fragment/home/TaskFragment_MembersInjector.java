/*
 * Fills three fields of a TaskFragment from providers. The presenter goes through the shared
 * BaseFragment helper. The layout manager and the adapter go through this class's own static
 * setters, which write the fragment's fields directly. Each injectMembers call takes exactly one
 * value from each provider, in the order presenter, layout manager, adapter.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TaskFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.TaskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFragment_MembersInjector implements MembersInjector<TaskFragment> {
  private final Provider<TaskFragmentPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<TaskAdapter> mAdapterProvider;

  public TaskFragment_MembersInjector(
      Provider<TaskFragmentPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<TaskAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<TaskFragment> create(
      Provider<TaskFragmentPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<TaskAdapter> mAdapterProvider) {
    return new TaskFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(TaskFragment instance) {
    // The presenter is set first, so it is already present when the layout manager and adapter
    // fields are filled.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance. It assigns the value as given,
   * with no check, so a null argument leaves the field null.
   */
  public static void injectMLayoutManager(TaskFragment instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(TaskFragment instance, TaskAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
