/*
 * Sets the error handler, app manager and application fields on a ChildDeviceListPresenter from
 * three providers kept since construction. injectMembers asks each provider for a value on every
 * call and passes it to the matching static setter. The setters take a ready value, so code that
 * already holds one can call them without an injector instance.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class ChildDeviceListPresenter_MembersInjector implements MembersInjector<ChildDeviceListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ChildDeviceListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChildDeviceListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ChildDeviceListPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChildDeviceListPresenter instance) {
    // Each provider's get() is called once per injectMembers call. Injecting the same presenter
    // again asks the providers anew and overwrites the earlier values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class sits in the presenter's
   * package.
   */
  public static void injectMErrorHandler(ChildDeviceListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ChildDeviceListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(ChildDeviceListPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
