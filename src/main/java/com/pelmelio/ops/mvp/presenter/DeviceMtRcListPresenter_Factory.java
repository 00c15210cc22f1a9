/*
 * Builds DeviceMtRcListPresenter instances from five providers. provideInstance creates the
 * presenter with the model and view, then sets the error handler, app manager and application
 * through the members injector's static setters. Those three fields stay null only between
 * construction and injection. get() calls provideInstance on every call, so each call yields a new
 * presenter and fresh provider values.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceMtRcListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceMtRcListPresenter_Factory implements Factory<DeviceMtRcListPresenter> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get() is called.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<DeviceMtRcListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceMtRcListPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceMtRcListContract.View> rootViewProvider,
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
  public DeviceMtRcListPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceMtRcListPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceMtRcListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor takes only the model and view; the other three dependencies are fields and
    // are assigned afterwards.
    DeviceMtRcListPresenter instance =
        new DeviceMtRcListPresenter(modelProvider.get(), rootViewProvider.get());
    // The instance must exist before these setters run. The three assignments do not depend on
    // each other's order.
    DeviceMtRcListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    DeviceMtRcListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DeviceMtRcListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This wraps the providers without calling any of them, so creating the factory resolves no
   * dependency.
   */
  public static DeviceMtRcListPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceMtRcListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceMtRcListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * This path skips field injection, so a presenter built here has mErrorHandler, mAppManager and
   * mApplication set to null until something else assigns them.
   */
  public static DeviceMtRcListPresenter newDeviceMtRcListPresenter(
      BaseContract.Model model, DeviceMtRcListContract.View rootView) {
    return new DeviceMtRcListPresenter(model, rootView);
  }
}
