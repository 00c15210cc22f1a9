/*
 * Fills a ConstructionPresenter's three injected fields (error handler, app manager and
 * application) from Dagger providers once the instance exists. The static create method wraps the
 * providers in an injector. injectMembers calls get on each provider and hands the value to the
 * matching static setter, which writes straight to the presenter's field.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConstructionPresenter_MembersInjector implements MembersInjector<ConstructionPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructionPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConstructionPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructionPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each call asks every provider anew, so whether the presenter shares an instance with others
   * depends on the provider's scope, not on this injector.
   */
  @Override
  public void injectMembers(ConstructionPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The static setters need no injector instance, so a factory can call them right after the
   * constructor returns.
   */
  public static void injectMErrorHandler(
      ConstructionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      ConstructionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      ConstructionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
