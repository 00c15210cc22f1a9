/*
 * Gives ExpandaDeviceListActivity its presenter: injectMembers takes one instance from the
 * provider and passes it to the base activity's injector.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ExpandaDeviceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandaDeviceListActivity_MembersInjector implements MembersInjector<ExpandaDeviceListActivity> {
  private final Provider<ExpandaDeviceListPresenter> mPresenterProvider;

  public ExpandaDeviceListActivity_MembersInjector(
      Provider<ExpandaDeviceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpandaDeviceListActivity> create(
      Provider<ExpandaDeviceListPresenter> mPresenterProvider) {
    return new ExpandaDeviceListActivity_MembersInjector(mPresenterProvider);}

  /**
   * No other member of this activity is injected, so the presenter is its only dependency filled
   * here.
   */
  @Override
  public void injectMembers(ExpandaDeviceListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
