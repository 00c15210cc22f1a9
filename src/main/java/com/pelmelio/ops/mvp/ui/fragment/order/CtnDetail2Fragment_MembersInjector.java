/*
 * Dagger members injector for CtnDetail2Fragment that only supplies the presenter, taking a
 * CtnDetailFragmentPresenter from its provider and setting it through BaseFragment's injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.order;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.CtnDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CtnDetail2Fragment_MembersInjector implements MembersInjector<CtnDetail2Fragment> {
  private final Provider<CtnDetailFragmentPresenter> mPresenterProvider;

  public CtnDetail2Fragment_MembersInjector(
      Provider<CtnDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CtnDetail2Fragment> create(
      Provider<CtnDetailFragmentPresenter> mPresenterProvider) {
    return new CtnDetail2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CtnDetail2Fragment instance) {
    // The provider is asked for a presenter on every injectMembers call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
