/*
 * Builds DeviceListPresenter instances through Dagger's Factory interface. The constructor stores
 * five providers, and get() forwards them to the static provideInstance. provideInstance
 * constructs the presenter from the model and view, then fills its three remaining fields through
 * the members injector's static setters. Each get() call invokes get() on every provider and
 * returns a new presenter, leaving any scoping to whatever wraps the factory. create builds the
 * factory itself, and newDeviceListPresenter returns a presenter with only the model and view set.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.DeviceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenter_Factory implements Factory<DeviceListPresenter> {
  private final Provider<DeviceListContract.Model> modelProvider;

  private final Provider<DeviceListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceListPresenter_Factory(
      Provider<DeviceListContract.Model> modelProvider,
      Provider<DeviceListContract.View> rootViewProvider,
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
  public DeviceListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceListPresenter provideInstance(
      Provider<DeviceListContract.Model> modelProvider,
      Provider<DeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before the field setters, so DeviceListPresenter's constructor sees the
    // three injected fields still unset.
    DeviceListPresenter instance = new DeviceListPresenter(modelProvider.get(), rootViewProvider.get());
    DeviceListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DeviceListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Each setter is a plain assignment, so the order changes nothing else, and a null from any
    // provider is stored unchanged.
    DeviceListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DeviceListPresenter_Factory create(
      Provider<DeviceListContract.Model> modelProvider,
      Provider<DeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceListPresenter newDeviceListPresenter(DeviceListContract.Model model,
      DeviceListContract.View rootView) {
    // The injected fields are not set on this path; a caller must assign them, for example with
    // DeviceListPresenter_MembersInjector.
    return new DeviceListPresenter(model, rootView);
  }
}
