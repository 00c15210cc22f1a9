/*
 * Dagger members injector for DeviceManagerActivity. It keeps a Provider of
 * DeviceManagerPresenter, and each injectMembers call takes a presenter from it and hands it, with
 * the activity, to BaseActivity_MembersInjector.injectMPresenter. The static create method only
 * wraps the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("InjectedFieldSignature")
public final class DeviceManagerActivity_MembersInjector implements MembersInjector<DeviceManagerActivity> {
  private final Provider<DeviceManagerPresenter> mPresenterProvider;

  public DeviceManagerActivity_MembersInjector(Provider<DeviceManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceManagerActivity> create(
      Provider<DeviceManagerPresenter> mPresenterProvider) {
    return new DeviceManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
