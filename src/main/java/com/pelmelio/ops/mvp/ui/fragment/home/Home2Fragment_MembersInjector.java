/*
 * Injects the presenter into a Home2Fragment: the provider given at construction supplies it, and
 * BaseFragment_MembersInjector stores it.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.Home2FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home2Fragment_MembersInjector implements MembersInjector<Home2Fragment> {
  private final Provider<Home2FragmentPresenter> mPresenterProvider;

  public Home2Fragment_MembersInjector(Provider<Home2FragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps a presenter provider in a new injector.
   */
  public static MembersInjector<Home2Fragment> create(
      Provider<Home2FragmentPresenter> mPresenterProvider) {
    return new Home2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Home2Fragment instance) {
    // Fetches a presenter from the provider on each call and assigns it to the fragment's
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
