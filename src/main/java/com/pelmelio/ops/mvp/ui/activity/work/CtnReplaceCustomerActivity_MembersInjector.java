/*
 * Does for CtnReplaceCustomerActivity what the detail screen's injector does for it. It keeps a
 * Provider of CtnReplaceCustomerPresenter, and on every injectMembers call it gets a presenter
 * from it and hands it, with the activity, to BaseActivity_MembersInjector.injectMPresenter. The
 * provider is read on each call, never at construction.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.CtnReplaceCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CtnReplaceCustomerActivity_MembersInjector
    implements MembersInjector<CtnReplaceCustomerActivity> {
  private final Provider<CtnReplaceCustomerPresenter> mPresenterProvider;

  public CtnReplaceCustomerActivity_MembersInjector(
      Provider<CtnReplaceCustomerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CtnReplaceCustomerActivity> create(
      Provider<CtnReplaceCustomerPresenter> mPresenterProvider) {
    return new CtnReplaceCustomerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CtnReplaceCustomerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
