package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.LoginSmsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Delivers a LoginSmsPresenter into a LoginSmsActivity: the constructor or create keeps the
 * provider final, and injectMembers pulls a presenter from it and hands it to the base
 * injectMPresenter helper.
 */
public final class LoginSmsActivity_MembersInjector implements MembersInjector<LoginSmsActivity> {
  private final Provider<LoginSmsPresenter> mPresenterProvider;

  public LoginSmsActivity_MembersInjector(Provider<LoginSmsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginSmsActivity> create(
      Provider<LoginSmsPresenter> mPresenterProvider) {
    return new LoginSmsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginSmsActivity instance) {
    // The provider is asked once per injectMembers call, and any caching is up to its binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
