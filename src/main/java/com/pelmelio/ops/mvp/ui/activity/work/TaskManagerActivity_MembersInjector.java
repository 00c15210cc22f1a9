/*
 * Sets the injected fields of TaskManagerActivity from three providers. injectMembers sets the
 * presenter through BaseActivity_MembersInjector, then the layout manager and adapter through the
 * static helpers. Those helpers assign the package-visible fields directly, which works because
 * they share the activity's package.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TaskManagerPresenter;
import com.pelmelio.ops.mvp.ui.adapter.TaskManagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskManagerActivity_MembersInjector implements MembersInjector<TaskManagerActivity> {
  /**
   * get() is called once per field on each injectMembers call, so what the activity receives
   * depends on the provider's scope.
   */
  private final Provider<TaskManagerPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<TaskManagerAdapter> mAdapterProvider;

  public TaskManagerActivity_MembersInjector(
      Provider<TaskManagerPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<TaskManagerAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<TaskManagerActivity> create(
      Provider<TaskManagerPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<TaskManagerAdapter> mAdapterProvider) {
    return new TaskManagerActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(TaskManagerActivity instance) {
    // The presenter is set first, then the layout manager, then the adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Being static, these helpers can be called without an injector instance, with any activity and
   * value.
   */
  public static void injectMLayoutManager(
      TaskManagerActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(TaskManagerActivity instance, TaskManagerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
