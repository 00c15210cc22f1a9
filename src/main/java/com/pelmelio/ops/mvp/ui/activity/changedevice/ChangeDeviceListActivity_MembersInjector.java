/*
 * Supplies a ChangeDeviceListActivity with its presenter through Dagger's MembersInjector
 * contract. The injector holds a presenter Provider, and each injectMembers call takes one
 * instance from it and passes it to the base activity's presenter setter.
 */
package com.pelmelio.ops.mvp.ui.activity.changedevice;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ChangeDeviceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChangeDeviceListActivity_MembersInjector
    implements MembersInjector<ChangeDeviceListActivity> {
  private final Provider<ChangeDeviceListPresenter> mPresenterProvider;

  public ChangeDeviceListActivity_MembersInjector(
      Provider<ChangeDeviceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeDeviceListActivity> create(
      Provider<ChangeDeviceListPresenter> mPresenterProvider) {
    return new ChangeDeviceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeDeviceListActivity instance) {
    // get() runs once per injection, so whether separate activities share a presenter depends on
    // how the Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
