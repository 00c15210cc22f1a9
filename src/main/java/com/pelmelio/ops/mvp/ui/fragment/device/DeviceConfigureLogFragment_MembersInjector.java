/*
 * Fills in a DeviceConfigureLogFragment's presenter, which is of the attribute-log presenter type.
 * Each injectMembers call asks the provider for a presenter and passes it to the base fragment's
 * injector, which assigns mPresenter. The static create method is the same as calling the
 * constructor.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceAttributeLogFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceConfigureLogFragment_MembersInjector implements MembersInjector<DeviceConfigureLogFragment> {
  private final Provider<DeviceAttributeLogFragmentPresenter> mPresenterProvider;

  public DeviceConfigureLogFragment_MembersInjector(
      Provider<DeviceAttributeLogFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceConfigureLogFragment> create(
      Provider<DeviceAttributeLogFragmentPresenter> mPresenterProvider) {
    return new DeviceConfigureLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceConfigureLogFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
