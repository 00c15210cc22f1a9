/*
 * Creates OpinionPresenter objects on demand for Dagger. get delegates to provideInstance, which
 * first builds the presenter from the model and view providers and then writes the error handler,
 * app manager and application fields. Each get call yields a new object, and newOpinionPresenter
 * is the constructor-only path.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OpinionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionPresenter_Factory implements Factory<OpinionPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<OpinionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OpinionPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionContract.View> rootViewProvider,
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
  public OpinionPresenter get() {
    // There is no caching here: two get calls give two presenters that share whatever the
    // providers return.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static OpinionPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The view is taken from rootViewProvider at build time, so the presenter is bound to
    // whichever view that provider returns at that moment.
    OpinionPresenter instance =
        new OpinionPresenter(modelProvider.get(), rootViewProvider.get());
    // All three fields are written after construction and before the instance is returned, so the
    // caller receives the presenter only after every write.
    OpinionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OpinionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OpinionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OpinionPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OpinionPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Leaves mErrorHandler, mAppManager and mApplication null until they are injected separately.
   */
  public static OpinionPresenter newOpinionPresenter(
      BaseContract.Model model, OpinionContract.View rootView) {
    return new OpinionPresenter(model, rootView);
  }
}
