/*
 * Dagger members injector for DeviceTodoActivity. It holds a provider of the presenter, and
 * injectMembers takes one instance from it and stores it into the activity's presenter field
 * through the base activity's injector. The constructor and create only wrap the provider.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceTodoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTodoActivity_MembersInjector implements MembersInjector<DeviceTodoActivity> {
  private final Provider<DeviceTodoActivityPresenter> mPresenterProvider;

  public DeviceTodoActivity_MembersInjector(Provider<DeviceTodoActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceTodoActivity> create(
      Provider<DeviceTodoActivityPresenter> mPresenterProvider) {
    return new DeviceTodoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceTodoActivity instance) {
    // Whether this is a new presenter on each call depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
