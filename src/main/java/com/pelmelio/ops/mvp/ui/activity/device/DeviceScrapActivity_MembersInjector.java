/*
 * Dagger members injector for DeviceScrapActivity. It holds a provider of the presenter, and
 * injectMembers takes one instance from it and stores it into the activity's presenter field
 * through the base activity's injector. The constructor and create only wrap the provider.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceScrapActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceScrapActivity_MembersInjector implements MembersInjector<DeviceScrapActivity> {
  private final Provider<DeviceScrapActivityPresenter> mPresenterProvider;

  public DeviceScrapActivity_MembersInjector(Provider<DeviceScrapActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceScrapActivity> create(
      Provider<DeviceScrapActivityPresenter> mPresenterProvider) {
    return new DeviceScrapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceScrapActivity instance) {
    // Whether this is a new presenter on each call depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
