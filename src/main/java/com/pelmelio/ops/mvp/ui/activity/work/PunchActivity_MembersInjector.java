/*
 * Dagger injector for PunchActivity. Each injectMembers call takes one presenter from the provider
 * captured by the constructor or create() and hands it to the base activity's injector, which
 * assigns it. No other field is injected.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.PunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchActivity_MembersInjector implements MembersInjector<PunchActivity> {
  private final Provider<PunchPresenter> mPresenterProvider;

  public PunchActivity_MembersInjector(Provider<PunchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PunchActivity> create(
      Provider<PunchPresenter> mPresenterProvider) {
    return new PunchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PunchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
