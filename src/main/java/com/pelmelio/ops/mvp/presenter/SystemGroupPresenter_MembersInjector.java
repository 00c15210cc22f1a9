/*
 * Assigns the error handler, app manager and application to an existing SystemGroupPresenter.
 * injectMembers reads one value from each stored provider and routes it through the static
 * setters. SystemGroupPresenter_Factory also calls these setters right after constructing a
 * presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemGroupPresenter_MembersInjector implements MembersInjector<SystemGroupPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemGroupPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Wraps the three providers; no values are fetched until injectMembers runs.
   */
  public static MembersInjector<SystemGroupPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemGroupPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemGroupPresenter instance) {
    // The three assignments are independent, so their order does not matter. Calling injectMembers
    // again replaces the fields with fresh provider values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(SystemGroupPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct field write, relying on the presenter's field being package-private in this same
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SystemGroupPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SystemGroupPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
