/*
 * Dagger members injector for ChangerOrderCirculationFragment: it stores the presenter provider
 * passed to its constructor or to create, and each injectMembers call gets a
 * ChangerOrderCirculationFragmentPresenter from it and assigns it through the BaseFragment
 * injector as the fragment's presenter.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ChangerOrderCirculationFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangerOrderCirculationFragment_MembersInjector implements MembersInjector<ChangerOrderCirculationFragment> {
  /**
   * Read once for each injected fragment.
   */
  private final Provider<ChangerOrderCirculationFragmentPresenter> mPresenterProvider;

  public ChangerOrderCirculationFragment_MembersInjector(
      Provider<ChangerOrderCirculationFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangerOrderCirculationFragment> create(
      Provider<ChangerOrderCirculationFragmentPresenter> mPresenterProvider) {
    return new ChangerOrderCirculationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangerOrderCirculationFragment instance) {
    // The presenter has to be present before initData, because the log request calls it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
