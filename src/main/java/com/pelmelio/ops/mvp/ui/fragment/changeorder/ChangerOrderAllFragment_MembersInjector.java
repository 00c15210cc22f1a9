/*
 * Dagger members injector for ChangerOrderAllFragment: it keeps the presenter provider given at
 * construction, and injectMembers pulls a ChangeOrderAllFragmentPresenter from it and passes it to
 * the BaseFragment injector, which sets the fragment's mPresenter.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ChangeOrderAllFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangerOrderAllFragment_MembersInjector implements MembersInjector<ChangerOrderAllFragment> {
  /**
   * Supplies a presenter on each injectMembers call.
   */
  private final Provider<ChangeOrderAllFragmentPresenter> mPresenterProvider;

  public ChangerOrderAllFragment_MembersInjector(
      Provider<ChangeOrderAllFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangerOrderAllFragment> create(
      Provider<ChangeOrderAllFragmentPresenter> mPresenterProvider) {
    return new ChangerOrderAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangerOrderAllFragment instance) {
    // The presenter must be set before the fragment sends any list request.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
