/*
 * Sets the three framework dependencies of a VersionActivityPresenter by assigning its fields
 * directly, after the presenter has been built. Each Provider is stored at construction and asked
 * for a value only when injectMembers runs, so values are fetched per injection rather than up
 * front.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VersionActivityPresenter_MembersInjector
    implements MembersInjector<VersionActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public VersionActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VersionActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new VersionActivityPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VersionActivityPresenter instance) {
    // Calls get() on each provider exactly once per presenter and hands the result to the matching
    // static setter, so both injection paths write the fields the same way.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so code holding a ready value, not a Provider, can set one field without an injector;
   * direct field access works because the injector shares the presenter's package.
   */
  public static void injectMErrorHandler(
      VersionActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      VersionActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      VersionActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
