/*
 * Fills FaultInquiry2Activity's injected fields from two providers. The presenter goes through the
 * base activity's injector, and the layout manager is assigned directly. Each injectMembers call
 * asks both providers for a value, so whether instances are shared depends on the providers passed
 * to create.
 */
package com.pelmelio.ops.mvp.ui.activity.order;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultInquryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaultInquiry2Activity_MembersInjector implements MembersInjector<FaultInquiry2Activity> {
  private final Provider<FaultInquryPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  public FaultInquiry2Activity_MembersInjector(Provider<FaultInquryPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<FaultInquiry2Activity> create(
      Provider<FaultInquryPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
    return new FaultInquiry2Activity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FaultInquiry2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // mLayoutManager is package-visible in the activity, so this class in the same package can
    // assign it directly.
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMLayoutManager(FaultInquiry2Activity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
