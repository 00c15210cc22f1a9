/*
 * Injects the presenter into a DeviceScrapLogFragment, using the given provider and the
 * BaseFragment_MembersInjector helper.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceScrapLogFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceScrapLogFragment_MembersInjector implements MembersInjector<DeviceScrapLogFragment> {
  private final Provider<DeviceScrapLogFragmentPresenter> mPresenterProvider;

  public DeviceScrapLogFragment_MembersInjector(
      Provider<DeviceScrapLogFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps a presenter provider in a new injector.
   */
  public static MembersInjector<DeviceScrapLogFragment> create(
      Provider<DeviceScrapLogFragmentPresenter> mPresenterProvider) {
    return new DeviceScrapLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceScrapLogFragment instance) {
    // Asks the provider for a presenter on each call and stores it as the fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
