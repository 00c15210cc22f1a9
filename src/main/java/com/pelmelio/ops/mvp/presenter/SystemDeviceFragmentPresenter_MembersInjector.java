/*
 * Fills the three injected fields of an already constructed SystemDeviceFragmentPresenter.
 * injectMembers pulls one value from each provider and hands it to the matching static setter. The
 * presenter's factory also calls those static setters directly, so both paths assign the fields
 * the same way.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemDeviceFragmentPresenter_MembersInjector implements MembersInjector<SystemDeviceFragmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemDeviceFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SystemDeviceFragmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemDeviceFragmentPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemDeviceFragmentPresenter instance) {
    // Each call asks its provider for a value at injection time, so a presenter injected twice can
    // receive different instances when the providers are unscoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(SystemDeviceFragmentPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works only because the field is package-private and this
    // class shares its package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SystemDeviceFragmentPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SystemDeviceFragmentPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
