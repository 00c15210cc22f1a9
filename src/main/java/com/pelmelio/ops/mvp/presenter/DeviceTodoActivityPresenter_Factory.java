/*
 * Builds DeviceTodoActivityPresenter instances for Dagger. get() pulls a model and a view from
 * their providers and passes them to the constructor. It then fills the error handler, app manager
 * and application fields through the matching static setters of
 * DeviceTodoActivityPresenter_MembersInjector, so a presenter leaves provideInstance with both
 * constructor and field dependencies set. No instance is kept here, so each get() call builds a
 * new presenter; newDeviceTodoActivityPresenter skips field injection entirely.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.DeviceTodoActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceTodoActivityPresenter_Factory implements Factory<DeviceTodoActivityPresenter> {
  private final Provider<DeviceTodoActivityContract.Model> modelProvider;

  private final Provider<DeviceTodoActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceTodoActivityPresenter_Factory(
      Provider<DeviceTodoActivityContract.Model> modelProvider,
      Provider<DeviceTodoActivityContract.View> rootViewProvider,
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
  public DeviceTodoActivityPresenter get() {
    // Delegates to the static builder so the same steps serve both a factory instance and callers
    // that hold only the providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static DeviceTodoActivityPresenter provideInstance(
      Provider<DeviceTodoActivityContract.Model> modelProvider,
      Provider<DeviceTodoActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the field setters need an existing instance; the providers
    // are queried in argument order: model, view, error handler, app manager, application.
    DeviceTodoActivityPresenter instance = new DeviceTodoActivityPresenter(modelProvider.get(), rootViewProvider.get());
    DeviceTodoActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DeviceTodoActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DeviceTodoActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers; none of them is queried until get() runs.
   */
  public static DeviceTodoActivityPresenter_Factory create(
      Provider<DeviceTodoActivityContract.Model> modelProvider,
      Provider<DeviceTodoActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceTodoActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from ready values only; its error handler, app manager and application
   * fields stay at their default null until something else assigns them.
   */
  public static DeviceTodoActivityPresenter newDeviceTodoActivityPresenter(DeviceTodoActivityContract.Model model, DeviceTodoActivityContract.View rootView) {
    return new DeviceTodoActivityPresenter(model, rootView);
  }
}
