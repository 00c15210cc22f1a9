/*
 * Dependency-injection factory that builds FaultDetailActivityPresenter in two stages. The model
 * and view are passed to the constructor, and then the error handler, app manager and application
 * are assigned through the static methods of FaultDetailActivityPresenter_MembersInjector. get()
 * delegates to provideInstance, which creates a new presenter and queries every provider on each
 * call, so repeated get() calls on this factory return distinct instances.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.FaultDetailActityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaultDetailActivityPresenter_Factory
    implements Factory<FaultDetailActivityPresenter> {
  /**
   * The five providers are stored as given and read only when get() runs.
   */
  private final Provider<FaultDetailActityContract.Model> modelProvider;

  private final Provider<FaultDetailActityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public FaultDetailActivityPresenter_Factory(
      Provider<FaultDetailActityContract.Model> modelProvider,
      Provider<FaultDetailActityContract.View> rootViewProvider,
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
  public FaultDetailActivityPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static FaultDetailActivityPresenter provideInstance(
      Provider<FaultDetailActityContract.Model> modelProvider,
      Provider<FaultDetailActityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and field injection follows, so the injected fields are null
    // until these three calls complete.
    FaultDetailActivityPresenter instance =
        new FaultDetailActivityPresenter(modelProvider.get(), rootViewProvider.get());
    FaultDetailActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FaultDetailActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    FaultDetailActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; no presenter is built until get() is called.
   */
  public static FaultDetailActivityPresenter_Factory create(
      Provider<FaultDetailActityContract.Model> modelProvider,
      Provider<FaultDetailActityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new FaultDetailActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Constructs a presenter from the model and view alone, leaving mErrorHandler, mAppManager and
   * mApplication null unless they are injected later.
   */
  public static FaultDetailActivityPresenter newFaultDetailActivityPresenter(
      FaultDetailActityContract.Model model, FaultDetailActityContract.View rootView) {
    return new FaultDetailActivityPresenter(model, rootView);
  }
}
