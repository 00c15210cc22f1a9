/*
 * Builds ConstructionDetailPresenter instances from five providers. The model and view go into the
 * constructor, and the error handler, app manager and application are then set through the members
 * injector's static setters. get creates a new presenter on every call by delegating to
 * provideInstance, while create wraps the providers in a factory. newConstructionDetailPresenter
 * builds one from ready values without field injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ConstructionDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class ConstructionDetailPresenter_Factory implements Factory<ConstructionDetailPresenter> {
  private final Provider<ConstructionDetailContract.Model> modelProvider;

  private final Provider<ConstructionDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructionDetailPresenter_Factory(
      Provider<ConstructionDetailContract.Model> modelProvider,
      Provider<ConstructionDetailContract.View> rootViewProvider,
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
  public ConstructionDetailPresenter get() {
    // Nothing is cached here: each get() call yields a distinct presenter and asks every provider
    // again.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ConstructionDetailPresenter provideInstance(
      Provider<ConstructionDetailContract.Model> modelProvider,
      Provider<ConstructionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor arguments are resolved first, because the three fields can only be set once the
    // object exists. The fields then follow in error handler, app manager, application order.
    ConstructionDetailPresenter instance =
        new ConstructionDetailPresenter(modelProvider.get(), rootViewProvider.get());
    ConstructionDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ConstructionDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ConstructionDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConstructionDetailPresenter_Factory create(
      Provider<ConstructionDetailContract.Model> modelProvider,
      Provider<ConstructionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructionDetailPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * The returned presenter still has mErrorHandler, mAppManager and mApplication null. Both
   * request methods pass mErrorHandler to their subscribers, so it must be injected before either
   * runs.
   */
  public static ConstructionDetailPresenter newConstructionDetailPresenter(
      ConstructionDetailContract.Model model, ConstructionDetailContract.View rootView) {
    return new ConstructionDetailPresenter(model, rootView);
  }
}
