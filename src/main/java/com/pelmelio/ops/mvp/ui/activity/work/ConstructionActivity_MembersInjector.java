/*
 * Fills the injected fields of a ConstructionActivity from three Dagger providers. The presenter
 * goes through the base-activity injector. The layout manager and the picture adapter are written
 * straight into the activity's fields. A component builds this injector through create and calls
 * injectMembers per activity instance. Each call asks every provider for a value, so whether
 * instances are shared depends on how the providers are scoped.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ConstructionPresenter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructionActivity_MembersInjector implements MembersInjector<ConstructionActivity> {
  private final Provider<ConstructionPresenter> mPresenterProvider;

  private final Provider<CustomLinearLayoutManager> mLayoutManagerProvider;

  private final Provider<PictureAdapter> mAdapterProvider;

  public ConstructionActivity_MembersInjector(
      Provider<ConstructionPresenter> mPresenterProvider,
      Provider<CustomLinearLayoutManager> mLayoutManagerProvider,
      Provider<PictureAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ConstructionActivity> create(
      Provider<ConstructionPresenter> mPresenterProvider,
      Provider<CustomLinearLayoutManager> mLayoutManagerProvider,
      Provider<PictureAdapter> mAdapterProvider) {
    return new ConstructionActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  /**
   * Injection follows field order: presenter, then layout manager, then adapter. Each provider's
   * get() runs just before its value is assigned.
   */
  @Override
  public void injectMembers(ConstructionActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static, so a single field can be injected without holding an injector. It is a plain field
   * write with no null check, so a null argument is stored as is.
   */
  public static void injectMLayoutManager(
      ConstructionActivity instance, CustomLinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(ConstructionActivity instance, PictureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
