/*
 * Fills the three injected fields of an already constructed LoginSmsPresenter. injectMembers reads
 * each provider once and writes the value through static setters, and LoginSmsPresenter_Factory
 * also calls those setters directly. The fields have package access, so these setters must sit in
 * the presenter's package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers rather than values, so each injectMembers call fetches fresh instances from
 * them.
 */
public final class LoginSmsPresenter_MembersInjector implements MembersInjector<LoginSmsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginSmsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginSmsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginSmsPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginSmsPresenter instance) {
    // Fields are set in this order: error handler, app manager, application. If a provider throws,
    // the fields after it stay unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(LoginSmsPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check. Passing null clears the field, just as the presenter's
    // onDestroy does.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(LoginSmsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(LoginSmsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
