/*
 * Supplies a HomeActivity with its presenter by Dagger's MembersInjector contract: the constructor
 * or static create factory keeps the given provider, and each injectMembers call draws one
 * presenter from it.
 */
package com.pelmelio.ops.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.HomeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeActivityPresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeActivityPresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Whether repeated calls share one presenter depends on the scope bound to the provider, not
    // on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
