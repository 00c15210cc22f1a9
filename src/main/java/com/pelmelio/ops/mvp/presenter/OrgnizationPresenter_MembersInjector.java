/*
 * Sets the three @Inject fields of an OrgnizationPresenter. injectMembers sets them all from
 * stored providers, while the static inject methods, which OrgnizationPresenter_Factory calls,
 * each set one field from a value passed in. The static methods write the fields directly, which
 * works because the fields are package-private and this class is in the same package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrgnizationPresenter_MembersInjector
    implements MembersInjector<OrgnizationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OrgnizationPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrgnizationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OrgnizationPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrgnizationPresenter instance) {
    // Each provider is asked once per injection, so every presenter injected here gets whatever
    // the providers return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      OrgnizationPresenter instance, RxErrorHandler mErrorHandler) {
    // Overwrites any earlier value and stores the argument as is, including null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(OrgnizationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OrgnizationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
