/*
 * Sets the error handler, app manager and application fields on a ConstructionDetailPresenter. The
 * constructor stores three providers, and injectMembers reads each once per call and hands the
 * value to a static setter. ConstructionDetailPresenter_Factory uses those same setters after
 * constructing a presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class ConstructionDetailPresenter_MembersInjector implements MembersInjector<ConstructionDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructionDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConstructionDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructionDetailPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConstructionDetailPresenter instance) {
    // Overwrites any earlier values, so injecting the same presenter twice calls every provider's
    // get() again.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(ConstructionDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check, so a null value from the caller is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ConstructionDetailPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(ConstructionDetailPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
