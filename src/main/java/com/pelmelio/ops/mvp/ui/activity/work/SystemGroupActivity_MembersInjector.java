/*
 * Dagger members injector that takes a presenter, a layout manager and a SystemGroupAdapter from
 * providers and assigns them to a SystemGroupActivity. The presenter is set through the base
 * activity's injector, the other two through the static helpers here.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.SystemGroupPresenter;
import com.pelmelio.ops.mvp.ui.adapter.SystemGroupAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemGroupActivity_MembersInjector implements MembersInjector<SystemGroupActivity> {
  private final Provider<SystemGroupPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<SystemGroupAdapter> mAdapterProvider;

  public SystemGroupActivity_MembersInjector(
      Provider<SystemGroupPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SystemGroupAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SystemGroupActivity> create(
      Provider<SystemGroupPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SystemGroupAdapter> mAdapterProvider) {
    return new SystemGroupActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SystemGroupActivity instance) {
    // Presenter first, then layout manager, then adapter; each get() happens per injection, so
    // instance sharing depends on the provider bindings.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Direct field writes, so the activity's mLayoutManager and mAdapter must stay non-private and
   * keep these types.
   */
  public static void injectMLayoutManager(
      SystemGroupActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      SystemGroupActivity instance, SystemGroupAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
