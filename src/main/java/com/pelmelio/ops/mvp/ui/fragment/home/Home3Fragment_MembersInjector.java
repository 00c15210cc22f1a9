/*
 * Injects the presenter into a Home3Fragment: the provider given at construction supplies it, and
 * BaseFragment_MembersInjector stores it.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.Home3FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home3Fragment_MembersInjector implements MembersInjector<Home3Fragment> {
  private final Provider<Home3FragmentPresenter> mPresenterProvider;

  public Home3Fragment_MembersInjector(Provider<Home3FragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps a presenter provider in a new injector.
   */
  public static MembersInjector<Home3Fragment> create(
      Provider<Home3FragmentPresenter> mPresenterProvider) {
    return new Home3Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Home3Fragment instance) {
    // Fetches a presenter from the provider on each call and assigns it to the fragment's
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
