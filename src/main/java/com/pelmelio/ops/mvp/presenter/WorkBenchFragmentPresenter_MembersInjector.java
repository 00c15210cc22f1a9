/*
 * Supplies the error handler, app manager and application to an existing
 * WorkBenchFragmentPresenter by writing its package-visible fields. Providers are kept from
 * construction and read only when injectMembers is called, once per field per presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkBenchFragmentPresenter_MembersInjector
    implements MembersInjector<WorkBenchFragmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkBenchFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a new injector over the given providers; it neither calls them nor checks them for
   * null.
   */
  public static MembersInjector<WorkBenchFragmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkBenchFragmentPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkBenchFragmentPresenter instance) {
    // The single field writes live in the static setters below, so injectMembers and the factory's
    // provideInstance assign fields through the same code.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Takes a value rather than a Provider; repeated calls just overwrite the field, and passing
   * null stores null.
   */
  public static void injectMErrorHandler(
      WorkBenchFragmentPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      WorkBenchFragmentPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      WorkBenchFragmentPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
