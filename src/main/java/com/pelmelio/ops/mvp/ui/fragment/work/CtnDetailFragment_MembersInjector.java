/*
 * Supplies CtnDetailFragment's presenter for Dagger: the provider is kept from construction, and
 * injectMembers fetches a presenter from it and passes it to the base fragment's presenter
 * injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.CtnDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CtnDetailFragment_MembersInjector implements MembersInjector<CtnDetailFragment> {
  private final Provider<CtnDetailFragmentPresenter> mPresenterProvider;

  public CtnDetailFragment_MembersInjector(Provider<CtnDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same provider.
   */
  public static MembersInjector<CtnDetailFragment> create(
      Provider<CtnDetailFragmentPresenter> mPresenterProvider) {
    return new CtnDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CtnDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
