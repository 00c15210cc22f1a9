/*
 * Builds DeviceItemHistoryPresenter instances through Dagger's Factory interface. The constructor
 * stores five providers, and get() passes them to the static provideInstance. provideInstance
 * constructs the presenter from the model and view, then sets its three remaining fields through
 * the members injector's static setters. Each get() call invokes get() on every provider and
 * returns a new presenter, so any scoping or reuse belongs to whatever wraps this factory. create
 * wraps the providers in a factory, while newDeviceItemHistoryPresenter builds a bare presenter
 * without those fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceItemHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceItemHistoryPresenter_Factory implements Factory<DeviceItemHistoryPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<DeviceItemHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceItemHistoryPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceItemHistoryContract.View> rootViewProvider,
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
  public DeviceItemHistoryPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceItemHistoryPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceItemHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the three field setters only afterwards, so the presenter's
    // constructor cannot rely on mErrorHandler, mAppManager or mApplication being set.
    DeviceItemHistoryPresenter instance = new DeviceItemHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    DeviceItemHistoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DeviceItemHistoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The setters only assign, so their order has no other effect, and a null from any provider is
    // stored on the presenter as is.
    DeviceItemHistoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DeviceItemHistoryPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceItemHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceItemHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceItemHistoryPresenter newDeviceItemHistoryPresenter(BaseContract.Model model,
      DeviceItemHistoryContract.View rootView) {
    // Only the model and view are supplied here, so mErrorHandler, mAppManager and mApplication
    // stay unset until the caller assigns them, for example with
    // DeviceItemHistoryPresenter_MembersInjector.
    return new DeviceItemHistoryPresenter(model, rootView);
  }
}
