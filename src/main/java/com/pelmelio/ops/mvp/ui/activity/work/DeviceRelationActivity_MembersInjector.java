/*
 * Fills three fields of a DeviceRelationActivity from stored providers. The presenter goes through
 * the base activity's injector, and the adapter and layout manager are assigned directly, which
 * works because those fields are package-private and this class is in the same package.
 * injectMembers asks each provider once per call, in that order. The static inject methods can
 * also set a single field on their own.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceRelationPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiRelationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRelationActivity_MembersInjector
    implements MembersInjector<DeviceRelationActivity> {
  private final Provider<DeviceRelationPresenter> mPresenterProvider;

  private final Provider<DeviceDetaiRelationAdapter> mAdapterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  public DeviceRelationActivity_MembersInjector(
      Provider<DeviceRelationPresenter> mPresenterProvider,
      Provider<DeviceDetaiRelationAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<DeviceRelationActivity> create(
      Provider<DeviceRelationPresenter> mPresenterProvider,
      Provider<DeviceDetaiRelationAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    return new DeviceRelationActivity_MembersInjector(
        mPresenterProvider, mAdapterProvider, mLayoutManagerProvider);
  }

  /**
   * Calls get on each provider on every injection, so the activity receives whatever each provider
   * yields at that moment.
   */
  @Override
  public void injectMembers(DeviceRelationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Assigns the given adapter as is, with no check; initView later hands this same object to the
   * RecyclerView.
   */
  public static void injectMAdapter(
      DeviceRelationActivity instance, DeviceDetaiRelationAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Assigns the given layout manager as is; initView passes it to ArmsUtils.configRecyclerView.
   */
  public static void injectMLayoutManager(
      DeviceRelationActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
