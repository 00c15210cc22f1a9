/*
 * Supplies OvertimeDetailFragment with its presenter: it holds a Provider, create wraps one in a
 * new injector, and injectMembers takes a presenter from it and sets it on the fragment.
 */
package com.pelmelio.ops.mvp.ui.fragment.overtime;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OvertimeDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvertimeDetailFragment_MembersInjector implements MembersInjector<OvertimeDetailFragment> {
  private final Provider<OvertimeDetailFragmentPresenter> mPresenterProvider;

  public OvertimeDetailFragment_MembersInjector(
      Provider<OvertimeDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OvertimeDetailFragment> create(
      Provider<OvertimeDetailFragmentPresenter> mPresenterProvider) {
    return new OvertimeDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OvertimeDetailFragment instance) {
    // Sets the fragment's mPresenter through the base injector, so the fragment's mPresenter null
    // checks pass once this has run.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
