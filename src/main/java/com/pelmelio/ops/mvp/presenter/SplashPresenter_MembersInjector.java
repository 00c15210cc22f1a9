/*
 * Sets mErrorHandler, mAppManager and mApplication on an existing SplashPresenter. injectMembers
 * gets a value from each held provider, and the static setters take values directly, as the
 * factory does.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  /**
   * Each provider is consulted once per injectMembers call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SplashPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The factory method hides the concrete class behind MembersInjector.
    return new SplashPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // One provider read and one field write per dependency, with no checks in between.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(SplashPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly and overwrites any earlier value.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SplashPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SplashPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
