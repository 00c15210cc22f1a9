/*
 * Supplies OvertimeDetailLogFragment with its presenter: it holds a Provider, create wraps one in
 * a new injector, and injectMembers takes a presenter from it and sets it on the fragment.
 */
package com.pelmelio.ops.mvp.ui.fragment.overtime;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OvertimeDetailLogFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvertimeDetailLogFragment_MembersInjector implements MembersInjector<OvertimeDetailLogFragment> {
  private final Provider<OvertimeDetailLogFragmentPresenter> mPresenterProvider;

  public OvertimeDetailLogFragment_MembersInjector(
      Provider<OvertimeDetailLogFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OvertimeDetailLogFragment> create(
      Provider<OvertimeDetailLogFragmentPresenter> mPresenterProvider) {
    return new OvertimeDetailLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OvertimeDetailLogFragment instance) {
    // Sets the fragment's mPresenter through the base injector, so getOvertimeDetailLog can pass
    // its presenter null check.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
