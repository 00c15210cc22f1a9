/*
 * Performs field injection on an OfflineTaskPresenter that already exists, setting mErrorHandler,
 * mAppManager and mApplication. injectMembers pulls the values from stored providers. The static
 * helpers take ready values and are the same ones the factory calls after construction, so both
 * paths write the fields the same way.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class OfflineTaskPresenter_MembersInjector
    implements MembersInjector<OfflineTaskPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OfflineTaskPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OfflineTaskPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OfflineTaskPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OfflineTaskPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      OfflineTaskPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly, which is why this class has to share the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(OfflineTaskPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OfflineTaskPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
