/*
 * Dagger factory for OpinionDetailPresenter. It constructs the presenter from a BaseContract.Model
 * and an OpinionDetailContract.View, then sets the error handler, app manager and application with
 * OpinionDetailPresenter_MembersInjector's static methods. Each get resolves the five providers
 * again and returns a new presenter, so any sharing of instances has to happen outside this class.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OpinionDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class OpinionDetailPresenter_Factory implements Factory<OpinionDetailPresenter> {
  /**
   * Providers are held rather than values, so each build reads whatever the providers return at
   * that moment.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<OpinionDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OpinionDetailPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionDetailContract.View> rootViewProvider,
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
  public OpinionDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static OpinionDetailPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The view is handed to the constructor and so is set before the fields below; the injected
    // fields are still null while the constructor runs.
    OpinionDetailPresenter instance =
        new OpinionDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Each field is written directly from its provider's current value, in the same order the
    // members injector uses.
    OpinionDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    OpinionDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OpinionDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static OpinionDetailPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<OpinionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OpinionDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a presenter built here has a null error handler, app manager and
   * application until they are injected.
   */
  public static OpinionDetailPresenter newOpinionDetailPresenter(
      BaseContract.Model model, OpinionDetailContract.View rootView) {
    return new OpinionDetailPresenter(model, rootView);
  }
}
