/*
 * Dagger injector that fills the dependencies of an OrganizationActivity. The constructor or
 * create() captures three providers, and each injectMembers call draws a value from every provider
 * and assigns it to the activity. The presenter is assigned through the base activity's injector.
 * The layout manager and adapter are written straight into the activity's fields, so those fields
 * must stay visible to this package.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OrgnizationPresenter;
import com.pelmelio.ops.mvp.ui.adapter.OrgnizationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationActivity_MembersInjector implements MembersInjector<OrganizationActivity> {
  private final Provider<OrgnizationPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<OrgnizationAdapter> mAdapterProvider;

  public OrganizationActivity_MembersInjector(
      Provider<OrgnizationPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<OrgnizationAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<OrganizationActivity> create(
      Provider<OrgnizationPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<OrgnizationAdapter> mAdapterProvider) {
    return new OrganizationActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(OrganizationActivity instance) {
    // The presenter is set first, then the list fields. Each get() is a separate provider call, so
    // the component's scoping decides whether instances are shared between activities.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(
      OrganizationActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(OrganizationActivity instance, OrgnizationAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
