/*
 * Dagger members injector for WorkOrderFragment: it holds one provider for the presenter and one
 * for the RecyclerView layout manager, and injectMembers pulls a value from each and writes it
 * into the fragment, the presenter through BaseFragment's injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.WorkOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 工单
 */
public final class WorkOrderFragment_MembersInjector implements MembersInjector<WorkOrderFragment> {
  private final Provider<WorkOrderPresenter> mPresenterProvider;
  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  public WorkOrderFragment_MembersInjector(
      Provider<WorkOrderPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<WorkOrderFragment> create(
      Provider<WorkOrderPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    return new WorkOrderFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(WorkOrderFragment instance) {
    // Each call asks both providers again, and the presenter is set before the layout manager.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Writes the package-access field directly, so the fragment and this injector must stay in the
   * same package.
   */
  public static void injectMLayoutManager(
      WorkOrderFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
