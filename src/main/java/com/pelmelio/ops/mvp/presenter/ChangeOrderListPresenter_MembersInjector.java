/*
 * Writes the error handler, app manager and application fields of a ChangeOrderListPresenter that
 * has already been constructed. injectMembers takes one value from each stored provider and passes
 * it to the matching static setter. ChangeOrderListPresenter_Factory calls the same static
 * setters, so both paths write the fields the same way. The setters assign the fields directly, so
 * those fields must stay visible from this package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeOrderListPresenter_MembersInjector
    implements MembersInjector<ChangeOrderListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeOrderListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangeOrderListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeOrderListPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangeOrderListPresenter instance) {
    // Each call fetches new values from the providers; calling injectMembers twice on the same
    // presenter replaces the values written the first time.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      ChangeOrderListPresenter instance, RxErrorHandler mErrorHandler) {
    // Assigns whatever it is given, null included, without any check.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      ChangeOrderListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      ChangeOrderListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
