/*
 * Fills EnginnerListActivity's injected fields from three providers: the presenter goes through
 * the base activity's injector, and the layout manager and adapter are assigned directly.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.EnginnerListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnginnerListActivity_MembersInjector implements MembersInjector<EnginnerListActivity> {
  private final Provider<EnginnerListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<UserAdapter> mAdapterProvider;

  public EnginnerListActivity_MembersInjector(
      Provider<EnginnerListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<UserAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<EnginnerListActivity> create(
      Provider<EnginnerListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<UserAdapter> mAdapterProvider) {
    return new EnginnerListActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);}

  /**
   * Each provider's get is called once per injection, in the order presenter, layout manager,
   * adapter.
   */
  @Override
  public void injectMembers(EnginnerListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These static setters write package-visible fields, which is why the injector sits in the
   * activity's package.
   */
  public static void injectMLayoutManager(EnginnerListActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(EnginnerListActivity instance, UserAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
