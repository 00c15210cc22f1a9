/*
 * Fills FaultInquiryActivity's injected fields for Dagger: injectMembers takes one object from
 * each provider, passes the presenter through the base activity's injector, then sets the layout
 * manager and adapter directly. The static inject methods write the activity's fields directly, so
 * those fields cannot be private.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultInquryPresenter;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaultInquiryActivity_MembersInjector implements MembersInjector<FaultInquiryActivity> {
  /**
   * Each provider is kept and asked again on every injectMembers call.
   */
  private final Provider<FaultInquryPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<WorkOrderAdapter> mAdapterProvider;

  public FaultInquiryActivity_MembersInjector(
      Provider<FaultInquryPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<WorkOrderAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FaultInquiryActivity> create(
      Provider<FaultInquryPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<WorkOrderAdapter> mAdapterProvider) {
    return new FaultInquiryActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FaultInquiryActivity instance) {
    // The presenter goes first through the base injector; the two later fields are independent of
    // each other.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(
      FaultInquiryActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    // Direct field write, usable on its own to set a single dependency, for example in a test.
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(FaultInquiryActivity instance, WorkOrderAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
