/*
 * Builds FaultPresenter instances for the dependency graph. It keeps one provider per dependency,
 * constructs the presenter from the model and view, then assigns its three injected fields through
 * FaultPresenter_MembersInjector. create wraps a set of providers in a factory, and
 * newFaultPresenter constructs a presenter without the field step.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.FaultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaultPresenter_Factory implements Factory<FaultPresenter> {
  private final Provider<FaultContract.Model> modelProvider;

  private final Provider<FaultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public FaultPresenter_Factory(
      Provider<FaultContract.Model> modelProvider,
      Provider<FaultContract.View> rootViewProvider,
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
   * Each call goes back to every provider, so whether presenters share the model, view or other
   * objects depends on those providers' scoping.
   */
  @Override
  public FaultPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * The constructor must run before the field setters, since they write onto the new instance.
   * Each setter only assigns a single field, so their order relative to each other does not
   * matter.
   */
  public static FaultPresenter provideInstance(
      Provider<FaultContract.Model> modelProvider,
      Provider<FaultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    FaultPresenter instance = new FaultPresenter(modelProvider.get(), rootViewProvider.get());
    FaultPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FaultPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    FaultPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaultPresenter_Factory create(
      Provider<FaultContract.Model> modelProvider,
      Provider<FaultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new FaultPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Leaves mErrorHandler, mAppManager and mApplication null, so the Rx methods and
   * createWorkOrder's failure toast need them set before use.
   */
  public static FaultPresenter newFaultPresenter(
      FaultContract.Model model, FaultContract.View rootView) {
    return new FaultPresenter(model, rootView);
  }
}
