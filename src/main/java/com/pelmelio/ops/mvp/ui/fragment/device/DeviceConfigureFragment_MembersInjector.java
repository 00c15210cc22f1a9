/*
 * Fills in a DeviceConfigureFragment's presenter. Each injectMembers call asks the provider for a
 * presenter and passes it to the base fragment's injector, which assigns mPresenter. The static
 * create method is the same as calling the constructor.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceConfigureFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceConfigureFragment_MembersInjector implements MembersInjector<DeviceConfigureFragment> {
  private final Provider<DeviceConfigureFragmentPresenter> mPresenterProvider;

  public DeviceConfigureFragment_MembersInjector(
      Provider<DeviceConfigureFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceConfigureFragment> create(
      Provider<DeviceConfigureFragmentPresenter> mPresenterProvider) {
    return new DeviceConfigureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceConfigureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
