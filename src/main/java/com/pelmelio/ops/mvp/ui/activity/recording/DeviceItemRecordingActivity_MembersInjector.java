/*
 * Dagger members injector for DeviceItemRecordingActivity. It stores the presenter provider given
 * at construction or through create, and injectMembers puts one presenter from it into the
 * activity's mPresenter field via the base activity's injector.
 */
package com.pelmelio.ops.mvp.ui.activity.recording;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceItemRecordingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 设备-设备巡检任务-记录-巡检记录
 */
public final class DeviceItemRecordingActivity_MembersInjector implements MembersInjector<DeviceItemRecordingActivity> {
  private final Provider<DeviceItemRecordingPresenter> mPresenterProvider;

  public DeviceItemRecordingActivity_MembersInjector(
      Provider<DeviceItemRecordingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceItemRecordingActivity> create(
      Provider<DeviceItemRecordingPresenter> mPresenterProvider) {
    return new DeviceItemRecordingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceItemRecordingActivity instance) {
    // The provider is asked once for each injection; its scope decides whether repeated injections
    // share a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
