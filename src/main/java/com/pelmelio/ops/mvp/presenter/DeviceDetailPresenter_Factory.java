/*
 * Dagger factory that builds DeviceDetailPresenter. It holds one provider per dependency,
 * constructs the presenter from the model and view providers, then sets the three injected fields
 * through DeviceDetailPresenter_MembersInjector. create wraps the providers, get and
 * provideInstance build a new presenter on each call, and newDeviceDetailPresenter builds one
 * without field injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.DeviceDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenter_Factory implements Factory<DeviceDetailPresenter> {
  private final Provider<DeviceDetailContract.Model> modelProvider;

  private final Provider<DeviceDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceDetailPresenter_Factory(
      Provider<DeviceDetailContract.Model> modelProvider,
      Provider<DeviceDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Calls get on every provider each time, so whether dependencies are shared depends only on how
   * each provider is scoped.
   */
  @Override
  public DeviceDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * The constructor runs first because fields can be set only on an existing instance. The fields
   * are then set in this order: error handler, app manager, application.
   */
  public static DeviceDetailPresenter provideInstance(
      Provider<DeviceDetailContract.Model> modelProvider,
      Provider<DeviceDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    DeviceDetailPresenter instance =
        new DeviceDetailPresenter(modelProvider.get(), rootViewProvider.get());
    DeviceDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    DeviceDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DeviceDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static DeviceDetailPresenter_Factory create(
      Provider<DeviceDetailContract.Model> modelProvider,
      Provider<DeviceDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler, mAppManager and mApplication are still null, so they
   * must be injected before any model request method runs.
   */
  public static DeviceDetailPresenter newDeviceDetailPresenter(
      DeviceDetailContract.Model model, DeviceDetailContract.View rootView) {
    return new DeviceDetailPresenter(model, rootView);
  }
}
