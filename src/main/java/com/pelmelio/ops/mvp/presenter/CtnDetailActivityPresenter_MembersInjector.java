/*
 * Sets the three injected fields of CtnDetailActivityPresenter (error handler, app manager,
 * application) on an instance that already exists, taking each value from a Provider.
 * injectMembers asks each provider for one value per call and hands it to a static setter. Other
 * code can call those setters directly to fill a single field without an injector object. The
 * setters write the presenter's fields directly, so those fields cannot be private.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class CtnDetailActivityPresenter_MembersInjector
    implements MembersInjector<CtnDetailActivityPresenter> {
  /**
   * Kept for the injector's lifetime, and get() is called again on every injectMembers. Whether
   * instances are shared therefore depends on the provider's own scoping.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CtnDetailActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CtnDetailActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CtnDetailActivityPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CtnDetailActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      CtnDetailActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(CtnDetailActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      CtnDetailActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
