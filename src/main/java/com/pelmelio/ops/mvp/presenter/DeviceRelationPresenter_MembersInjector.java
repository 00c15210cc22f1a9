/*
 * Assigns the error handler, app manager and application on an already built
 * DeviceRelationPresenter. injectMembers pulls one value from each provider per call, and the
 * static setters it uses are the same ones the factory calls after constructing the presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceRelationPresenter_MembersInjector implements MembersInjector<DeviceRelationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceRelationPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeviceRelationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceRelationPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DeviceRelationPresenter instance) {
    // Each provider is read at injection time, so a repeated injection may replace earlier values
    // with other instances.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      DeviceRelationPresenter instance, RxErrorHandler mErrorHandler) {
    // This assignment relies on the field being package-private and on this class being in the
    // presenter's package; a private field would not compile here.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(DeviceRelationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      DeviceRelationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
