/*
 * Builds AddressDevicePresenter instances from five providers. Construction takes the model and
 * view. The error handler, app manager and application are then written through
 * AddressDevicePresenter_MembersInjector. create wraps the providers, and get resolves them and
 * returns a new presenter on each call.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.AddressDeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressDevicePresenter_Factory
    implements Factory<AddressDevicePresenter> {
  /**
   * Each provider is resolved only when an instance is built, not when the factory is created.
   */
  private final Provider<AddressDeviceContract.Model> modelProvider;

  private final Provider<AddressDeviceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressDevicePresenter_Factory(
      Provider<AddressDeviceContract.Model> modelProvider,
      Provider<AddressDeviceContract.View> rootViewProvider,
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
  public AddressDevicePresenter get() {
    // Nothing is cached: every call yields a distinct presenter, even though the presenter class
    // carries a fragment scope annotation.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static AddressDevicePresenter provideInstance(
      Provider<AddressDeviceContract.Model> modelProvider,
      Provider<AddressDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the injector calls, so mErrorHandler, mAppManager and
    // mApplication are null during construction. The Rx subscribers read mErrorHandler later, when
    // a request is made.
    AddressDevicePresenter instance =
        new AddressDevicePresenter(modelProvider.get(), rootViewProvider.get());
    AddressDevicePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AddressDevicePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    AddressDevicePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving them; resolution is deferred to get.
   */
  public static AddressDevicePresenter_Factory create(
      Provider<AddressDeviceContract.Model> modelProvider,
      Provider<AddressDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new AddressDevicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Runs only the constructor; without a later member injection the error handler stays null, and
   * the Rx subscribers are built with that null handler.
   */
  public static AddressDevicePresenter newAddressDevicePresenter(
      AddressDeviceContract.Model model, AddressDeviceContract.View rootView) {
    return new AddressDevicePresenter(model, rootView);
  }
}
