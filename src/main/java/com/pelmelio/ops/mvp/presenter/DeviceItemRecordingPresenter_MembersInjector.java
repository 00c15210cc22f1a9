/*
 * Sets the error handler, app manager and application fields on an already constructed
 * DeviceItemRecordingPresenter. An injector instance keeps one provider per field, and
 * injectMembers takes a value from each and writes it through the matching static setter. The
 * setters write the presenter's package-visible fields directly, so the factory in the same
 * package can use them without creating an injector.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceItemRecordingPresenter_MembersInjector implements MembersInjector<DeviceItemRecordingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceItemRecordingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeviceItemRecordingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceItemRecordingPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DeviceItemRecordingPresenter instance) {
    // A new value is taken from each provider on every call, so a second injection replaces all
    // three fields; a null from a provider is assigned as is.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(DeviceItemRecordingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(DeviceItemRecordingPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(DeviceItemRecordingPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
