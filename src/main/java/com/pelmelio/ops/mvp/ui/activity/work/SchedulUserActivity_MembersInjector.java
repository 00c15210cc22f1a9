/*
 * Dagger members injector that takes a presenter, a UserAdapter and a layout manager from their
 * providers and writes them into a SchedulUserActivity. The presenter goes through the base
 * activity's injector, the other two through the static helpers here.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.SchedulUserPresenter;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulUserActivity_MembersInjector implements MembersInjector<SchedulUserActivity> {
  private final Provider<SchedulUserPresenter> mPresenterProvider;

  private final Provider<UserAdapter> mAdapterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  public SchedulUserActivity_MembersInjector(
      Provider<SchedulUserPresenter> mPresenterProvider,
      Provider<UserAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<SchedulUserActivity> create(
      Provider<SchedulUserPresenter> mPresenterProvider,
      Provider<UserAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    return new SchedulUserActivity_MembersInjector(
        mPresenterProvider, mAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(SchedulUserActivity instance) {
    // Each injection calls get() on every provider, so whether the activity receives a shared or a
    // fresh instance depends on how each provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's mAdapter and mLayoutManager must stay
   * non-private.
   */
  public static void injectMAdapter(
      SchedulUserActivity instance, UserAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMLayoutManager(
      SchedulUserActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
