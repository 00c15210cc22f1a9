/*
 * Builds AboutUsActivityPresenter instances from five providers. Construction takes the model and
 * view; the error handler, app manager and application are then set through
 * AboutUsActivityPresenter_MembersInjector. create wraps the providers in a factory, and get
 * resolves each provider and returns a new presenter on every call.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.AboutUsActivityContract;
import com.pelmelio.ops.mvp.contract.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutUsActivityPresenter_Factory
    implements Factory<AboutUsActivityPresenter> {
  /**
   * Each provider is resolved only when an instance is built, not when the factory is created.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<AboutUsActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public AboutUsActivityPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<AboutUsActivityContract.View> rootViewProvider,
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
  public AboutUsActivityPresenter get() {
    // No caching happens here: every call to get builds a fresh presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static AboutUsActivityPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<AboutUsActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Order matters: the constructor runs first, so the three injected fields are still null
    // inside the constructor and become set only by the injector calls below.
    AboutUsActivityPresenter instance =
        new AboutUsActivityPresenter(modelProvider.get(), rootViewProvider.get());
    AboutUsActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AboutUsActivityPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    AboutUsActivityPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static AboutUsActivityPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<AboutUsActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new AboutUsActivityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Runs only the constructor; the caller must set mErrorHandler, mAppManager and mApplication, or
   * they stay null.
   */
  public static AboutUsActivityPresenter newAboutUsActivityPresenter(
      BaseContract.Model model, AboutUsActivityContract.View rootView) {
    return new AboutUsActivityPresenter(model, rootView);
  }
}
