/*
 * Fills the three field-injected members of FaultDetailActivityPresenter. injectMembers takes one
 * value from each provider and assigns them in the order error handler, app manager, application.
 * The static single-field methods are also called directly by the presenter's factory right after
 * construction. They write the package-private fields directly, which only works from this
 * package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaultDetailActivityPresenter_MembersInjector
    implements MembersInjector<FaultDetailActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public FaultDetailActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaultDetailActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new FaultDetailActivityPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each call asks the providers again, so whether the same objects are reused depends on how
   * those providers are scoped.
   */
  @Override
  public void injectMembers(FaultDetailActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the field null and getOrder
   * would hand null to ErrorHandleSubscriber.
   */
  public static void injectMErrorHandler(
      FaultDetailActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      FaultDetailActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      FaultDetailActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
