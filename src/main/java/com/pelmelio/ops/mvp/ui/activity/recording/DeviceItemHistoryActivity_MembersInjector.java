/*
 * Dagger members injector for DeviceItemHistoryActivity. It keeps a presenter provider and, when
 * injectMembers runs, takes one presenter from it and sets it as the activity's mPresenter through
 * the base activity's injector.
 */
package com.pelmelio.ops.mvp.ui.activity.recording;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceItemHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 设备-设备巡检任务-历史记录
 */
public final class DeviceItemHistoryActivity_MembersInjector implements MembersInjector<DeviceItemHistoryActivity> {
  private final Provider<DeviceItemHistoryPresenter> mPresenterProvider;

  public DeviceItemHistoryActivity_MembersInjector(Provider<DeviceItemHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceItemHistoryActivity> create(Provider<DeviceItemHistoryPresenter> mPresenterProvider) {
    return new DeviceItemHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceItemHistoryActivity instance) {
    // get() is called once for each injection; whether it returns a fresh presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
