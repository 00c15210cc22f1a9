/*
 * Builds LoginSmsPresenter for Dagger. get() pulls a model and a view from their providers and
 * calls the two-argument constructor, then sets the error handler, app manager and application
 * through the static setters of LoginSmsPresenter_MembersInjector. Construction comes before field
 * injection, so those fields are null until provideInstance returns. Nothing is cached here, and
 * each get() constructs a new presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.LoginSmsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stores one Provider per dependency. No provider is called until get() or provideInstance runs.
 */
public final class LoginSmsPresenter_Factory implements Factory<LoginSmsPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<LoginSmsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginSmsPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<LoginSmsContract.View> rootViewProvider,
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
  public LoginSmsPresenter get() {
    // Delegates to the static provideInstance, so code that already holds the providers can build
    // a presenter without creating a factory.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static LoginSmsPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<LoginSmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are queried in this order: model, view, error handler, app manager, application.
    // If one throws, no presenter is returned.
    LoginSmsPresenter instance =
        new LoginSmsPresenter(modelProvider.get(), rootViewProvider.get());
    LoginSmsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoginSmsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LoginSmsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LoginSmsPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<LoginSmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Static equivalent of the constructor, which stores the providers without calling them.
    return new LoginSmsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static LoginSmsPresenter newLoginSmsPresenter(
      BaseContract.Model model, LoginSmsContract.View rootView) {
    // Uses the constructor only. The three injected fields stay null unless the caller sets them,
    // for example through LoginSmsPresenter_MembersInjector.
    return new LoginSmsPresenter(model, rootView);
  }
}
