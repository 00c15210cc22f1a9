/*
 * Builds OpinionListPresenter instances for Dagger. get resolves the model and view providers for
 * the constructor, then the three field providers for injection. Every get call creates a new
 * presenter. create is the entry point for wiring providers, and newOpinionListPresenter skips
 * field injection entirely.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OpinionListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionListPresenter_Factory implements Factory<OpinionListPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<OpinionListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OpinionListPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionListContract.View> rootViewProvider,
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
  public OpinionListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Constructor arguments are resolved and passed before any field is set, so the constructor
   * cannot see mErrorHandler, mAppManager or mApplication. Providers are asked in the order model,
   * view, error handler, app manager, application.
   */
  public static OpinionListPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    OpinionListPresenter instance =
        new OpinionListPresenter(modelProvider.get(), rootViewProvider.get());
    // Field writes reuse the members injector's static methods rather than an injector instance,
    // so the assignment logic lives in one place.
    OpinionListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    OpinionListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OpinionListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OpinionListPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OpinionListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Only runs the constructor, so the three injected fields stay null unless the caller sets them,
   * for example through OpinionListPresenter_MembersInjector.injectMembers.
   */
  public static OpinionListPresenter newOpinionListPresenter(
      BaseContract.Model model, OpinionListContract.View rootView) {
    return new OpinionListPresenter(model, rootView);
  }
}
