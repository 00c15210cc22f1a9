/*
 * Supplies CtnDetailActivity with its presenter. create wraps a Provider, and each injectMembers
 * call takes one presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter. Whether two activities share a presenter depends
 * on the provider's scope, not on this class.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.CtnDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CtnDetailActivity_MembersInjector
    implements MembersInjector<CtnDetailActivity> {
  private final Provider<CtnDetailActivityPresenter> mPresenterProvider;

  public CtnDetailActivity_MembersInjector(
      Provider<CtnDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CtnDetailActivity> create(
      Provider<CtnDetailActivityPresenter> mPresenterProvider) {
    return new CtnDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CtnDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
