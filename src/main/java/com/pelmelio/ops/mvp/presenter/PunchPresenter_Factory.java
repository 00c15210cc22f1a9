/*
 * Builds PunchPresenter for the dependency graph. get() resolves the model and view providers,
 * calls the constructor, and then sets the error handler, app manager and application through the
 * static setters of PunchPresenter_MembersInjector. Providers are stored at construction and
 * queried on every get(), so each call returns a new presenter unless the component's scope caches
 * it.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.PunchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PunchPresenter_Factory implements Factory<PunchPresenter> {
  private final Provider<PunchContract.Model> modelProvider;

  private final Provider<PunchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public PunchPresenter_Factory(Provider<PunchContract.Model> modelProvider,
      Provider<PunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PunchPresenter get() {
    // Delegates to the static provideInstance so the build sequence lives in one place.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static PunchPresenter provideInstance(Provider<PunchContract.Model> modelProvider,
      Provider<PunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor first, then the field setters, so mErrorHandler is still null until the call
    // below; a request started in between would build its subscriber with that null.
    PunchPresenter instance = new PunchPresenter(modelProvider.get(), rootViewProvider.get());
    PunchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PunchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PunchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point the component uses; it stores the providers without resolving them.
   */
  public static PunchPresenter_Factory create(
      Provider<PunchContract.Model> modelProvider,
      Provider<PunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new PunchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor. The three fields must be set separately, or they stay null.
   */
  public static PunchPresenter newPunchPresenter(PunchContract.Model model,
      PunchContract.View rootView) {
    return new PunchPresenter(model, rootView);
  }
}
