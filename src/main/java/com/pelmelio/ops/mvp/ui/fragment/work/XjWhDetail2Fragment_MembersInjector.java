/*
 * Supplies XjWhDetail2Fragment with its presenter. create or the constructor stores a provider of
 * XjWhDetailFragmentPresenter, and each injectMembers call takes a value from it and passes it to
 * the base fragment's injector, which sets the inherited mPresenter field. No other field is
 * injected here.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.XjWhDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XjWhDetail2Fragment_MembersInjector implements MembersInjector<XjWhDetail2Fragment> {
  private final Provider<XjWhDetailFragmentPresenter> mPresenterProvider;

  public XjWhDetail2Fragment_MembersInjector(
      Provider<XjWhDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XjWhDetail2Fragment> create(
      Provider<XjWhDetailFragmentPresenter> mPresenterProvider) {
    return new XjWhDetail2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XjWhDetail2Fragment instance) {
    // A new get() on each call, so reuse of one presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
