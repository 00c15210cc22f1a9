/*
 * Writes the error handler, app manager and application into an OvertimeCreatedPresenter.
 * injectMembers draws all three from the stored providers, while the static inject methods set one
 * field each from a given value and are the ones OvertimeCreatedPresenter_Factory uses. Each
 * method assigns the field directly on the instance.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OvertimeCreatedPresenter_MembersInjector
    implements MembersInjector<OvertimeCreatedPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OvertimeCreatedPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OvertimeCreatedPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OvertimeCreatedPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OvertimeCreatedPresenter instance) {
    // The three fields are set in a fixed order, with one provider call each per injection.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      OvertimeCreatedPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment with no checks, so a second call replaces the earlier value and a null
    // argument is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      OvertimeCreatedPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      OvertimeCreatedPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
