/*
 * Builds SystemDeviceFragmentPresenter instances for Dagger from five providers. get and
 * provideInstance call the constructor with the model and view, then set the three field
 * dependencies through the members injector's static setters, so a returned presenter is fully
 * populated. newSystemDeviceFragmentPresenter only constructs, leaving those fields null.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemDeviceFragmentPresenter_Factory implements Factory<SystemDeviceFragmentPresenter> {
  private final Provider<SystemDeviceFragmentContract.Model> modelProvider;

  private final Provider<SystemDeviceFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemDeviceFragmentPresenter_Factory(
      Provider<SystemDeviceFragmentContract.Model> modelProvider,
      Provider<SystemDeviceFragmentContract.View> rootViewProvider,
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
   * Pulls a fresh value from each provider on every call; whether those values are shared depends
   * on how the providers are scoped, not on this class.
   */
  @Override
  public SystemDeviceFragmentPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static SystemDeviceFragmentPresenter provideInstance(
      Provider<SystemDeviceFragmentContract.Model> modelProvider,
      Provider<SystemDeviceFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first because the fields can only be assigned on an existing
    // instance. The three field setters do not depend on each other, so their order carries no
    // meaning.
    SystemDeviceFragmentPresenter instance =
        new SystemDeviceFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    SystemDeviceFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SystemDeviceFragmentPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    SystemDeviceFragmentPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; no provider is queried until get is called.
   */
  public static SystemDeviceFragmentPresenter_Factory create(
      Provider<SystemDeviceFragmentContract.Model> modelProvider,
      Provider<SystemDeviceFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemDeviceFragmentPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips field injection: mErrorHandler, mAppManager and mApplication stay null until a members
   * injector is applied.
   */
  public static SystemDeviceFragmentPresenter newSystemDeviceFragmentPresenter(
      SystemDeviceFragmentContract.Model model,
      SystemDeviceFragmentContract.View rootView) {
    return new SystemDeviceFragmentPresenter(model, rootView);
  }
}
