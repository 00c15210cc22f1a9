/*
 * Sets the presenter of a DeviceMtRcActivity. It keeps the provider passed to the constructor or
 * to create, and each injectMembers call takes one presenter from it and hands it to the base
 * activity's injector, which fills mPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceMtRcListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceMtRcActivity_MembersInjector implements MembersInjector<DeviceMtRcActivity> {
  private final Provider<DeviceMtRcListPresenter> mPresenterProvider;

  public DeviceMtRcActivity_MembersInjector(Provider<DeviceMtRcListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceMtRcActivity> create(
      Provider<DeviceMtRcListPresenter> mPresenterProvider) {
    return new DeviceMtRcActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceMtRcActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
