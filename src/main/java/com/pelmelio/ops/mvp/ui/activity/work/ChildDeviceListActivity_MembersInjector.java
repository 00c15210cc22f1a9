/*
 * Fills a ChildDeviceListActivity's injected fields from three providers: the presenter, the
 * RecyclerView layout manager and the AddressDeviceAdapter. injectMembers takes one instance from
 * each provider per call. The presenter is set through BaseActivity's own injector and the other
 * two by direct field assignment. Whether repeated calls get new or shared objects depends on the
 * providers passed in.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ChildDeviceListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, in the order the constructor and create accept them.
 */
public final class ChildDeviceListActivity_MembersInjector implements MembersInjector<ChildDeviceListActivity> {
  private final Provider<ChildDeviceListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<AddressDeviceAdapter> mAdapterProvider;

  public ChildDeviceListActivity_MembersInjector(
      Provider<ChildDeviceListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<AddressDeviceAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<ChildDeviceListActivity> create(
      Provider<ChildDeviceListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<AddressDeviceAdapter> mAdapterProvider) {
    return new ChildDeviceListActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ChildDeviceListActivity instance) {
    // The presenter field belongs to BaseActivity, so its injector sets it; the two fields
    // declared in the activity are assigned below.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, which needs mLayoutManager to be visible from this package.
   */
  public static void injectMLayoutManager(
      ChildDeviceListActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  /**
   * Same direct assignment for the adapter that initMyView attaches to the RecyclerView.
   */
  public static void injectMAdapter(
      ChildDeviceListActivity instance, AddressDeviceAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
