/*
 * Creates TemConstructionPresenter instances for Dagger. Five providers are stored when the
 * factory is built. On each get, the model and view go into the constructor, and the error
 * handler, app manager and application are set afterwards through
 * TemConstructionPresenter_MembersInjector. create offers the same construction as a static
 * method, and newTemConstructionPresenter gives a bare presenter whose injected fields are left
 * unset.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemConstructionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemConstructionPresenter_Factory implements Factory<TemConstructionPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<TemConstructionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TemConstructionPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemConstructionContract.View> rootViewProvider,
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
  public TemConstructionPresenter get() {
    // The providers are read on every call; nothing is cached, so caching depends entirely on the
    // scope that wraps this factory.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TemConstructionPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemConstructionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection has to finish before field injection, since the setters below need a
    // live instance to write into.
    TemConstructionPresenter instance =
        new TemConstructionPresenter(modelProvider.get(), rootViewProvider.get());
    TemConstructionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TemConstructionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    TemConstructionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TemConstructionPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemConstructionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TemConstructionPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * This path skips field injection, so any code that later reads mErrorHandler, mAppManager or
   * mApplication sees null unless they are set separately.
   */
  public static TemConstructionPresenter newTemConstructionPresenter(
      BaseContract.Model model, TemConstructionContract.View rootView) {
    return new TemConstructionPresenter(model, rootView);
  }
}
