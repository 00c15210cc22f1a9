/*
 * Fills the three field-injected members of ExpandaDeviceListPresenter. injectMembers takes one
 * value from each provider and assigns them in the order error handler, app manager, application.
 * The static single-field methods are also called directly by the presenter's factory after
 * construction. They write the package-private fields directly, which only works from this
 * package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpandaDeviceListPresenter_MembersInjector
    implements MembersInjector<ExpandaDeviceListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ExpandaDeviceListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExpandaDeviceListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ExpandaDeviceListPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each call asks the providers again, so whether the same objects come back depends on how those
   * providers are scoped.
   */
  @Override
  public void injectMembers(ExpandaDeviceListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null leaves the field null.
   */
  public static void injectMErrorHandler(
      ExpandaDeviceListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      ExpandaDeviceListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      ExpandaDeviceListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
