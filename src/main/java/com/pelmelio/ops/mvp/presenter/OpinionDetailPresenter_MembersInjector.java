/*
 * Fills the three injected fields of an existing OpinionDetailPresenter from Dagger providers.
 * Dagger calls create to get an injector and then injectMembers for each instance. The static
 * inject methods each do a single assignment, so code that already holds a value but no injector
 * can set one field directly.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionDetailPresenter_MembersInjector implements MembersInjector<OpinionDetailPresenter> {
  /**
   * Providers are stored, not resolved, so each injectMembers call asks them again; whether that
   * yields the same object each time depends on the provider's own scoping.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OpinionDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OpinionDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OpinionDetailPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OpinionDetailPresenter instance) {
    // Assignments run in the order error handler, app manager, application, so a provider that
    // throws leaves the later fields unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(OpinionDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(OpinionDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OpinionDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
