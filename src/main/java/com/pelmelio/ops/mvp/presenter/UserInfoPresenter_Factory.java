/*
 * Builds UserInfoPresenter instances by passing the model and view from their providers to the
 * constructor. It then assigns the error handler, app manager and application through the static
 * setters of UserInfoPresenter_MembersInjector. Providers are stored but not called until get(),
 * and each get() fetches from all five again and returns a new presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  /**
   * Providers rather than values, so dependencies are resolved at build time; model and view feed
   * the constructor, and the rest feed the field setters.
   */
  private final Provider<UserInfoContract.Model> modelProvider;

  private final Provider<UserInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public UserInfoPresenter_Factory(Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Shares provideInstance with static callers, so both routes build and fill the presenter
   * identically.
   */
  @Override
  public UserInfoPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static UserInfoPresenter provideInstance(Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the setters can write its fields; until they do, the three
    // injected fields are unset.
    UserInfoPresenter instance = new UserInfoPresenter(modelProvider.get(), rootViewProvider.get());
    UserInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    UserInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; nothing is resolved until get().
   */
  public static UserInfoPresenter_Factory create(Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new UserInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the returned presenter has no error handler, app manager or
   * application until the caller sets them.
   */
  public static UserInfoPresenter newUserInfoPresenter(UserInfoContract.Model model,
      UserInfoContract.View rootView) {
    return new UserInfoPresenter(model, rootView);
  }
}
