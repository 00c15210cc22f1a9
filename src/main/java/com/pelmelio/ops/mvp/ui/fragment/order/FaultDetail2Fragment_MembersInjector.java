/*
 * Dagger members injector for FaultDetail2Fragment that only supplies the presenter, taking a
 * FaultDetailFragmentPresenter from its provider and setting it through BaseFragment's injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.order;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 故障工单
 */
public final class FaultDetail2Fragment_MembersInjector implements MembersInjector<FaultDetail2Fragment> {
  private final Provider<FaultDetailFragmentPresenter> mPresenterProvider;

  public FaultDetail2Fragment_MembersInjector(
      Provider<FaultDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaultDetail2Fragment> create(
      Provider<FaultDetailFragmentPresenter> mPresenterProvider) {
    return new FaultDetail2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaultDetail2Fragment instance) {
    // The provider is asked for a presenter on every injectMembers call, and no other fragment
    // fields are injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
