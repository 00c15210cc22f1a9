/*
 * Supplies EnginnerListPresenter objects to the dependency graph. Each get() reads a model and a
 * view from their providers and constructs the presenter with them. It then sets the error
 * handler, app manager and application through the static setters on
 * EnginnerListPresenter_MembersInjector, so constructor and field dependencies are both in place
 * before the instance is returned. Nothing is cached here, so repeated get() calls yield separate
 * presenters.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.EnginnerListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnginnerListPresenter_Factory implements Factory<EnginnerListPresenter> {
  private final Provider<EnginnerListContract.Model> modelProvider;

  private final Provider<EnginnerListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public EnginnerListPresenter_Factory(
      Provider<EnginnerListContract.Model> modelProvider,
      Provider<EnginnerListContract.View> rootViewProvider,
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
  public EnginnerListPresenter get() {
    // Hands the stored providers to the static builder, so a factory instance and a caller holding
    // only providers build presenters in exactly the same steps.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static EnginnerListPresenter provideInstance(
      Provider<EnginnerListContract.Model> modelProvider,
      Provider<EnginnerListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the field setters can write to it; if any provider throws, no
    // presenter is returned.
    EnginnerListPresenter instance = new EnginnerListPresenter(modelProvider.get(), rootViewProvider.get());
    EnginnerListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EnginnerListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    EnginnerListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers; no provider is queried until get() is called.
   */
  public static EnginnerListPresenter_Factory create(
      Provider<EnginnerListContract.Model> modelProvider,
      Provider<EnginnerListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new EnginnerListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * A constructor-only path: the injected fields remain null, so the result lacks the error
   * handler that its Rx subscribers are built with.
   */
  public static EnginnerListPresenter newEnginnerListPresenter(EnginnerListContract.Model model, EnginnerListContract.View rootView) {
    return new EnginnerListPresenter(model, rootView);
  }
}
