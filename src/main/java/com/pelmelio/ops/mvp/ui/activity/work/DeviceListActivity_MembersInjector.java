/*
 * Dagger members injector for DeviceListActivity. It keeps a Provider of DeviceListPresenter, and
 * each injectMembers call takes a presenter from it and hands it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method only wraps the
 * constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("InjectedFieldSignature")
public final class DeviceListActivity_MembersInjector implements MembersInjector<DeviceListActivity> {
  private final Provider<DeviceListPresenter> mPresenterProvider;

  public DeviceListActivity_MembersInjector(Provider<DeviceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceListActivity> create(
      Provider<DeviceListPresenter> mPresenterProvider) {
    return new DeviceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
