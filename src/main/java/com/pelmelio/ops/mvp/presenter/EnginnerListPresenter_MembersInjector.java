/*
 * Fills the error handler, app manager and application fields of an EnginnerListPresenter.
 * injectMembers reads each provider once per call and routes the value through a static setter
 * that assigns the field directly. Those setters are public and static, so
 * EnginnerListPresenter_Factory can reuse them right after construction without creating an
 * injector.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnginnerListPresenter_MembersInjector implements MembersInjector<EnginnerListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public EnginnerListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnginnerListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new EnginnerListPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Repeated calls replace the three fields with whatever the providers return at that moment, in
   * the order error handler, app manager, application.
   */
  @Override
  public void injectMembers(EnginnerListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(EnginnerListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(EnginnerListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * A plain assignment with no checks, so a null argument leaves the field null.
   */
  public static void injectMApplication(EnginnerListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
