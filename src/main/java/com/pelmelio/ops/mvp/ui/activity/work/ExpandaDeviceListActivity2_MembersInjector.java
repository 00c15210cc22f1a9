/*
 * Gives ExpandaDeviceListActivity2 its presenter: injectMembers takes one instance from the
 * provider and hands it to the base activity's injector.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ExpandaDeviceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandaDeviceListActivity2_MembersInjector implements MembersInjector<ExpandaDeviceListActivity2> {
  private final Provider<ExpandaDeviceListPresenter> mPresenterProvider;

  public ExpandaDeviceListActivity2_MembersInjector(
      Provider<ExpandaDeviceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpandaDeviceListActivity2> create(
      Provider<ExpandaDeviceListPresenter> mPresenterProvider) {
    return new ExpandaDeviceListActivity2_MembersInjector(mPresenterProvider);}

  /**
   * The presenter is the only member this activity gets from injection.
   */
  @Override
  public void injectMembers(ExpandaDeviceListActivity2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
