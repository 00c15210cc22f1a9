/*
 * Fills the three injectable fields of an existing HomeActivityPresenter (error handler, app
 * manager and application) from stored providers. injectMembers fetches one value from each
 * provider and passes it to the static setters, which the factory also calls straight after
 * construction, so both paths share the same assignments.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeActivityPresenter_MembersInjector
    implements MembersInjector<HomeActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeActivityPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Sets the error handler, then the app manager, then the application. Calling this again
   * overwrites the fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(HomeActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The static setters write the presenter's fields directly, so those fields must stay visible to
   * this package. A null argument is stored as is.
   */
  public static void injectMErrorHandler(
      HomeActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(HomeActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(HomeActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
