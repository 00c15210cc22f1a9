/*
 * Supplies XjWhDetailFragment with its presenter. create or the constructor stores a provider of
 * XjWhDetailFragmentPresenter, and each injectMembers call takes a value from it and passes it to
 * the base fragment's injector, which sets the inherited mPresenter field. No other field is
 * injected here.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.XjWhDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XjWhDetailFragment_MembersInjector implements MembersInjector<XjWhDetailFragment> {
  private final Provider<XjWhDetailFragmentPresenter> mPresenterProvider;

  public XjWhDetailFragment_MembersInjector(
      Provider<XjWhDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XjWhDetailFragment> create(
      Provider<XjWhDetailFragmentPresenter> mPresenterProvider) {
    return new XjWhDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XjWhDetailFragment instance) {
    // A new get() on each call, so whether fragments share a presenter depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
