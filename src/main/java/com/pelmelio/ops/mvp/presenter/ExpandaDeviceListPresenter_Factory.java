/*
 * Dependency-injection factory that builds ExpandaDeviceListPresenter in two stages. The model and
 * view go through the constructor, and then the error handler, app manager and application are
 * assigned as fields through the static methods of ExpandaDeviceListPresenter_MembersInjector.
 * get() delegates to provideInstance, which creates a new presenter and asks every provider for a
 * value on each call, so repeated get() calls on this factory return distinct instances.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpandaDeviceListPresenter_Factory
    implements Factory<ExpandaDeviceListPresenter> {
  /**
   * The five providers are held unchanged and only read when get() runs.
   */
  private final Provider<ExpandaDeviceListContract.Model> modelProvider;

  private final Provider<ExpandaDeviceListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ExpandaDeviceListPresenter_Factory(
      Provider<ExpandaDeviceListContract.Model> modelProvider,
      Provider<ExpandaDeviceListContract.View> rootViewProvider,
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
  public ExpandaDeviceListPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ExpandaDeviceListPresenter provideInstance(
      Provider<ExpandaDeviceListContract.Model> modelProvider,
      Provider<ExpandaDeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the fields are filled after, so the three injected fields
    // stay null until these calls complete.
    ExpandaDeviceListPresenter instance =
        new ExpandaDeviceListPresenter(modelProvider.get(), rootViewProvider.get());
    ExpandaDeviceListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ExpandaDeviceListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ExpandaDeviceListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static ExpandaDeviceListPresenter_Factory create(
      Provider<ExpandaDeviceListContract.Model> modelProvider,
      Provider<ExpandaDeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ExpandaDeviceListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from the constructor arguments alone, leaving the three injected fields
   * null unless they are injected separately.
   */
  public static ExpandaDeviceListPresenter newExpandaDeviceListPresenter(
      ExpandaDeviceListContract.Model model, ExpandaDeviceListContract.View rootView) {
    return new ExpandaDeviceListPresenter(model, rootView);
  }
}
