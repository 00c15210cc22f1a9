/*
 * Builds CtnDetailActivityPresenter instances for Dagger from five providers. The model and view
 * providers feed the constructor, and the error handler, app manager and application providers
 * feed field injection. get delegates to provideInstance, which constructs first and then calls
 * the static setters of CtnDetailActivityPresenter_MembersInjector, since fields can be set only
 * on an existing instance.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.CtnDetailActityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CtnDetailActivityPresenter_Factory
    implements Factory<CtnDetailActivityPresenter> {
  /**
   * The model and view providers supply constructor arguments; the other three supply values for
   * field injection.
   */
  private final Provider<CtnDetailActityContract.Model> modelProvider;

  private final Provider<CtnDetailActityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CtnDetailActivityPresenter_Factory(
      Provider<CtnDetailActityContract.Model> modelProvider,
      Provider<CtnDetailActityContract.View> rootViewProvider,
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
   * Returns a new presenter on every call, reading each provider again.
   */
  @Override
  public CtnDetailActivityPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Usable without a factory instance; the setters run in the order error handler, app manager,
   * application, after the constructor returns.
   */
  public static CtnDetailActivityPresenter provideInstance(
      Provider<CtnDetailActityContract.Model> modelProvider,
      Provider<CtnDetailActityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    CtnDetailActivityPresenter instance =
        new CtnDetailActivityPresenter(modelProvider.get(), rootViewProvider.get());
    CtnDetailActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CtnDetailActivityPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    CtnDetailActivityPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CtnDetailActivityPresenter_Factory create(
      Provider<CtnDetailActityContract.Model> modelProvider,
      Provider<CtnDetailActityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CtnDetailActivityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Constructs with a supplied model and view but skips field injection, leaving the three
   * injected fields null.
   */
  public static CtnDetailActivityPresenter newCtnDetailActivityPresenter(
      CtnDetailActityContract.Model model, CtnDetailActityContract.View rootView) {
    return new CtnDetailActivityPresenter(model, rootView);
  }
}
