/*
 * Fills in the three field-injected dependencies of a DeviceItemHistoryPresenter after it has been
 * constructed. An injector instance holds providers for the error handler, app manager and
 * application, and injectMembers takes one value from each and writes it through the matching
 * static setter. The setters assign the presenter's package-visible fields directly, which is what
 * lets the factory in the same package call them without an injector instance.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceItemHistoryPresenter_MembersInjector implements MembersInjector<DeviceItemHistoryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceItemHistoryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeviceItemHistoryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceItemHistoryPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DeviceItemHistoryPresenter instance) {
    // Each call takes a new value from every provider, so injecting the same presenter twice
    // overwrites all three fields; a null from a provider is stored as is.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(DeviceItemHistoryPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(DeviceItemHistoryPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(DeviceItemHistoryPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
