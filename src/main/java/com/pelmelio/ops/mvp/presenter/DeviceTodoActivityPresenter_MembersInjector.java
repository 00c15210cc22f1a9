/*
 * Assigns the injected error handler, app manager and application of a
 * DeviceTodoActivityPresenter. injectMembers fetches one value per provider and writes it through
 * a static setter straight into the presenter's field. DeviceTodoActivityPresenter_Factory calls
 * those same setters right after constructing a presenter, so both paths set the fields in the
 * same way.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceTodoActivityPresenter_MembersInjector implements MembersInjector<DeviceTodoActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceTodoActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeviceTodoActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceTodoActivityPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Works on an already constructed presenter and overwrites whatever the three fields held,
   * assigning error handler, then app manager, then application.
   */
  @Override
  public void injectMembers(DeviceTodoActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * There is no null check, so passing null simply stores null in the field.
   */
  public static void injectMErrorHandler(DeviceTodoActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(DeviceTodoActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(DeviceTodoActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
