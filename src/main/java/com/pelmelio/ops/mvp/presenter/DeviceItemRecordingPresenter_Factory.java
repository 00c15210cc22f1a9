/*
 * Builds DeviceItemRecordingPresenter instances through Dagger's Factory interface. The
 * constructor stores five providers, and get() hands them to the static provideInstance.
 * provideInstance constructs the presenter from the model and view, then sets its three remaining
 * fields with the members injector's static setters. Every get() call invokes get() on each
 * provider and returns a new presenter, so any reuse or scoping is up to whatever wraps this
 * factory. create is the static way to build the factory, and newDeviceItemRecordingPresenter
 * returns a presenter with only the model and view set.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceItemRecordingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceItemRecordingPresenter_Factory implements Factory<DeviceItemRecordingPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<DeviceItemRecordingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceItemRecordingPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceItemRecordingContract.View> rootViewProvider,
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
  public DeviceItemRecordingPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceItemRecordingPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceItemRecordingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The presenter exists before the field setters run, so its constructor must not depend on
    // mErrorHandler, mAppManager or mApplication.
    DeviceItemRecordingPresenter instance = new DeviceItemRecordingPresenter(modelProvider.get(), rootViewProvider.get());
    DeviceItemRecordingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DeviceItemRecordingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The setters only assign, so their order has no other effect, and a null supplied by a
    // provider ends up in the field unchanged.
    DeviceItemRecordingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DeviceItemRecordingPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<DeviceItemRecordingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceItemRecordingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceItemRecordingPresenter newDeviceItemRecordingPresenter(BaseContract.Model model,
      DeviceItemRecordingContract.View rootView) {
    // The injected fields stay unset here, so a caller using this path must assign them itself,
    // for example through DeviceItemRecordingPresenter_MembersInjector.
    return new DeviceItemRecordingPresenter(model, rootView);
  }
}
