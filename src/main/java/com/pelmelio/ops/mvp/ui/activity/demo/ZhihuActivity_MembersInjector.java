/*
 * Fills the injectable fields of a ZhihuActivity from three Providers held since construction. The
 * presenter goes through the BaseActivity injector, while the static helpers write the layout
 * manager and adapter straight into the activity's mLayoutManager and mAdapter fields. The
 * providers are only queried when injectMembers runs, so each injection takes its values at that
 * moment.
 */
package com.pelmelio.ops.mvp.ui.activity.demo;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ZhihuHomePresenter;
import com.pelmelio.ops.mvp.ui.adapter.demo.ZhiHu2Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhihuActivity_MembersInjector implements MembersInjector<ZhihuActivity> {
  private final Provider<ZhihuHomePresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<ZhiHu2Adapter> mAdapterProvider;

  public ZhihuActivity_MembersInjector(
      Provider<ZhihuHomePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<ZhiHu2Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ZhihuActivity> create(
      Provider<ZhihuHomePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<ZhiHu2Adapter> mAdapterProvider) {
    return new ZhihuActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ZhihuActivity instance) {
    // The order is presenter, then layout manager, then adapter, with one get() per provider per
    // call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Being static, it sets this one field without an injector instance, and it does no null check
   * on the value.
   */
  public static void injectMLayoutManager(
      ZhihuActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(ZhihuActivity instance, ZhiHu2Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
