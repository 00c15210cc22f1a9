/*
 * Builds ChildDeviceListPresenter instances for Dagger. The factory holds one Provider per
 * dependency, and each get() asks them for values, calls the two-argument constructor, then sets
 * the three injected fields through ChildDeviceListPresenter_MembersInjector. Field injection has
 * to follow construction because those fields are not constructor parameters. create wraps the
 * providers in a new factory, while newChildDeviceListPresenter constructs a presenter without any
 * field injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChildDeviceListPresenter_Factory implements Factory<ChildDeviceListPresenter> {
  /**
   * Providers are read only when a presenter is built, not when the factory is created.
   */
  private final Provider<ChildDeviceListContract.Model> modelProvider;

  private final Provider<ChildDeviceListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ChildDeviceListPresenter_Factory(
      Provider<ChildDeviceListContract.Model> modelProvider,
      Provider<ChildDeviceListContract.View> rootViewProvider,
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
  public ChildDeviceListPresenter get() {
    // Nothing is cached here: every call builds a new presenter and asks each provider again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ChildDeviceListPresenter provideInstance(
      Provider<ChildDeviceListContract.Model> modelProvider,
      Provider<ChildDeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The model and view go to the constructor, and the three fields are then set in a fixed
    // order: error handler, app manager, application.
    ChildDeviceListPresenter instance = new ChildDeviceListPresenter(modelProvider.get(), rootViewProvider.get());
    ChildDeviceListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChildDeviceListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ChildDeviceListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChildDeviceListPresenter_Factory create(
      Provider<ChildDeviceListContract.Model> modelProvider,
      Provider<ChildDeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ChildDeviceListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ChildDeviceListPresenter newChildDeviceListPresenter(
      ChildDeviceListContract.Model model, ChildDeviceListContract.View rootView) {
    // This leaves mErrorHandler, mAppManager and mApplication null, so the caller has to set them
    // before a request needs the handler.
    return new ChildDeviceListPresenter(model, rootView);
  }
}
