/*
 * Creates DeviceScrapActivityPresenter instances from providers for its contract model and view
 * plus three field dependencies. provideInstance calls the two-argument constructor, then passes
 * the new object to DeviceScrapActivityPresenter_MembersInjector's static setters for the error
 * handler, app manager and application. get() runs that sequence on every call, so the factory
 * keeps no instance between calls.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.DeviceScrapActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceScrapActivityPresenter_Factory implements Factory<DeviceScrapActivityPresenter> {
  /**
   * These providers are only stored here; they are first invoked inside get().
   */
  private final Provider<DeviceScrapActivityContract.Model> modelProvider;

  private final Provider<DeviceScrapActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceScrapActivityPresenter_Factory(
      Provider<DeviceScrapActivityContract.Model> modelProvider,
      Provider<DeviceScrapActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DeviceScrapActivityPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceScrapActivityPresenter provideInstance(
      Provider<DeviceScrapActivityContract.Model> modelProvider,
      Provider<DeviceScrapActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The model and view go through the constructor, and the other three values are set on the
    // instance in the following steps.
    DeviceScrapActivityPresenter instance =
        new DeviceScrapActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Field assignment needs an existing instance, so it comes after construction; the three
    // setter calls do not depend on each other's order.
    DeviceScrapActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    DeviceScrapActivityPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    DeviceScrapActivityPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers in a new factory without resolving any of them.
   */
  public static DeviceScrapActivityPresenter_Factory create(
      Provider<DeviceScrapActivityContract.Model> modelProvider,
      Provider<DeviceScrapActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceScrapActivityPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * This constructor-only path skips the setters, so mErrorHandler, mAppManager and mApplication
   * are not assigned by this method.
   */
  public static DeviceScrapActivityPresenter newDeviceScrapActivityPresenter(
      DeviceScrapActivityContract.Model model, DeviceScrapActivityContract.View rootView) {
    return new DeviceScrapActivityPresenter(model, rootView);
  }
}
