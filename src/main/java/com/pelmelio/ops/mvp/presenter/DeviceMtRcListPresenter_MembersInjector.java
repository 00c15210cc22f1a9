/*
 * Fills the field dependencies of an existing DeviceMtRcListPresenter. injectMembers reads each
 * provider at the moment it is called and assigns the value through the static setters, which the
 * factory also calls directly right after construction.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceMtRcListPresenter_MembersInjector implements MembersInjector<DeviceMtRcListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceMtRcListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeviceMtRcListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceMtRcListPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DeviceMtRcListPresenter instance) {
    // Each call pulls a new value from its provider, so injecting the same instance twice can
    // assign different objects unless the provider returns a shared one.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      DeviceMtRcListPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment works because the presenter's fields are package-private and this class is
    // in the same package; making those fields private would break these setters.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(DeviceMtRcListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(DeviceMtRcListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
