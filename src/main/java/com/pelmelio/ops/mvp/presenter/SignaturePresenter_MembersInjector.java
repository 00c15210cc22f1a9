/*
 * Injects the error handler, app manager and application into an already built SignaturePresenter.
 * injectMembers reads one value from each stored provider, and the static setters let the factory
 * assign values it has already resolved.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignaturePresenter_MembersInjector implements MembersInjector<SignaturePresenter> {
  /**
   * A provider is read once on each injectMembers call, not when it is stored.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SignaturePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignaturePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Exposed only as MembersInjector, so callers depend on injectMembers alone.
    return new SignaturePresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignaturePresenter instance) {
    // The three assignments are independent, so their order does not matter to the result.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(SignaturePresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct write to the package-visible field that replaces whatever value it held.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SignaturePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SignaturePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
