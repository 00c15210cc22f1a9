/*
 * Produces DeviceRelationPresenter instances from providers for the model, the view and three
 * field dependencies. provideInstance constructs the presenter with the model and view, then hands
 * it to the members injector's static setters for the error handler, app manager and application.
 * get() delegates to provideInstance on every call, so each call builds a separate presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.DeviceRelationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceRelationPresenter_Factory implements Factory<DeviceRelationPresenter> {
  /**
   * Only providers are kept, and each one is called once per get().
   */
  private final Provider<DeviceRelationContract.Model> modelProvider;

  private final Provider<DeviceRelationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceRelationPresenter_Factory(
      Provider<DeviceRelationContract.Model> modelProvider,
      Provider<DeviceRelationContract.View> rootViewProvider,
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
  public DeviceRelationPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceRelationPresenter provideInstance(
      Provider<DeviceRelationContract.Model> modelProvider,
      Provider<DeviceRelationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction needs just the model and view; the remaining dependencies are assigned as
    // fields on the new instance.
    DeviceRelationPresenter instance =
        new DeviceRelationPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run after construction because they write into the already-built object. The
    // three setters are independent of each other.
    DeviceRelationPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    DeviceRelationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DeviceRelationPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static construction that captures the providers without invoking them.
   */
  public static DeviceRelationPresenter_Factory create(
      Provider<DeviceRelationContract.Model> modelProvider,
      Provider<DeviceRelationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceRelationPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * This builds the presenter without injecting fields, so its error handler, app manager and
   * application references start as null.
   */
  public static DeviceRelationPresenter newDeviceRelationPresenter(
      DeviceRelationContract.Model model, DeviceRelationContract.View rootView) {
    return new DeviceRelationPresenter(model, rootView);
  }
}
