/*
 * Fills a FaultActivity's injected fields from three providers. The presenter is set through the
 * base activity's injector, then the layout manager and picture adapter are assigned directly to
 * fields. Each injectMembers call asks every provider for a value, so whether instances are shared
 * depends on how those providers are scoped.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultPresenter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaultActivity_MembersInjector implements MembersInjector<FaultActivity> {
  private final Provider<FaultPresenter> mPresenterProvider;

  private final Provider<CustomLinearLayoutManager> mLayoutManagerProvider;

  private final Provider<PictureAdapter> mAdapterProvider;

  public FaultActivity_MembersInjector(
      Provider<FaultPresenter> mPresenterProvider,
      Provider<CustomLinearLayoutManager> mLayoutManagerProvider,
      Provider<PictureAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory, equivalent to the constructor, for code that builds injectors by name.
   */
  public static MembersInjector<FaultActivity> create(
      Provider<FaultPresenter> mPresenterProvider,
      Provider<CustomLinearLayoutManager> mLayoutManagerProvider,
      Provider<PictureAdapter> mAdapterProvider) {
    return new FaultActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FaultActivity instance) {
    // The presenter is set first, through the base class's helper, because mPresenter is declared
    // on the base activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static so one field can be set without going through injectMembers; the field must be
   * non-private for this assignment to compile.
   */
  public static void injectMLayoutManager(
      FaultActivity instance, CustomLinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(FaultActivity instance, PictureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
