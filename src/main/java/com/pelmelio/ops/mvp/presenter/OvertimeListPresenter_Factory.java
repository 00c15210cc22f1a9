/*
 * Builds OvertimeListPresenter for the dependency graph. get() pulls the model and view from their
 * providers, calls the constructor, and then sets the error handler, app manager and application
 * through the static setters of OvertimeListPresenter_MembersInjector. The providers are kept, not
 * resolved, when the factory is made, so every get() queries them again and returns a new
 * presenter. Any sharing within one activity comes from the component's scope, not from this
 * factory.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.OvertimeListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OvertimeListPresenter_Factory implements Factory<OvertimeListPresenter> {
  private final Provider<OvertimeListContract.Model> modelProvider;

  private final Provider<OvertimeListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OvertimeListPresenter_Factory(Provider<OvertimeListContract.Model> modelProvider,
      Provider<OvertimeListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OvertimeListPresenter get() {
    // Delegates to provideInstance so the build steps live in one static method that can also be
    // called without a factory instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static OvertimeListPresenter provideInstance(
      Provider<OvertimeListContract.Model> modelProvider,
      Provider<OvertimeListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection happens first and field injection second, so the presenter's fields
    // stay null until the three setters below have run.
    OvertimeListPresenter instance = new OvertimeListPresenter(modelProvider.get(), rootViewProvider.get());
    OvertimeListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OvertimeListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OvertimeListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point the component uses to wrap its five providers; nothing is resolved until
   * get() is called.
   */
  public static OvertimeListPresenter_Factory create(
      Provider<OvertimeListContract.Model> modelProvider,
      Provider<OvertimeListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OvertimeListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor. A caller using this method must set the three fields itself, for
   * example with the members injector, or they stay null.
   */
  public static OvertimeListPresenter newOvertimeListPresenter(OvertimeListContract.Model model,
      OvertimeListContract.View rootView) {
    return new OvertimeListPresenter(model, rootView);
  }
}
