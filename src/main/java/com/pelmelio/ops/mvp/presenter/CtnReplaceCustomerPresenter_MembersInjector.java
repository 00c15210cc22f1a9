/*
 * Assigns the error handler, app manager and application fields of a CtnReplaceCustomerPresenter
 * from three Providers. injectMembers takes one value from each provider per call, in that order,
 * and passes it to a static setter. CtnReplaceCustomerPresenter_Factory calls the same setters
 * right after construction. Because the setters write the fields directly, the presenter declares
 * those fields package-private.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class CtnReplaceCustomerPresenter_MembersInjector
    implements MembersInjector<CtnReplaceCustomerPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CtnReplaceCustomerPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CtnReplaceCustomerPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CtnReplaceCustomerPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Calling this again overwrites all three fields with new values from the providers.
   */
  @Override
  public void injectMembers(CtnReplaceCustomerPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      CtnReplaceCustomerPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      CtnReplaceCustomerPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The presenter's onDestroy later sets mApplication to null; injecting again after that assigns
   * it once more.
   */
  public static void injectMApplication(
      CtnReplaceCustomerPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
