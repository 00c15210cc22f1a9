/*
 * Builds UserConfirmProjectListPresenter instances from five providers. The model and view go into
 * the constructor, and the error handler, app manager and application are then written into the
 * presenter's fields through the static setters of
 * UserConfirmProjectListPresenter_MembersInjector. The factory only holds providers, so nothing is
 * fetched until get() is called. Each call then fetches from every provider again and builds a new
 * presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.UserConfirmProjectListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserConfirmProjectListPresenter_Factory implements Factory<UserConfirmProjectListPresenter> {
  /**
   * Providers are kept instead of values so each build asks for its dependencies at that moment;
   * the first two feed the constructor, the other three feed the field setters.
   */
  private final Provider<UserConfirmProjectListContract.Model> modelProvider;

  private final Provider<UserConfirmProjectListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public UserConfirmProjectListPresenter_Factory(Provider<UserConfirmProjectListContract.Model> modelProvider,
      Provider<UserConfirmProjectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so get() and the static path build the
   * presenter the same way.
   */
  @Override
  public UserConfirmProjectListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static UserConfirmProjectListPresenter provideInstance(
      Provider<UserConfirmProjectListContract.Model> modelProvider,
      Provider<UserConfirmProjectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the field setters need an existing instance; until they
    // run, mErrorHandler, mAppManager and mApplication are unset.
    UserConfirmProjectListPresenter instance = new UserConfirmProjectListPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the order error handler, app manager, application, and each pulls its
    // value from its provider at this point.
    UserConfirmProjectListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserConfirmProjectListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    UserConfirmProjectListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no provider is called until get().
   */
  public static UserConfirmProjectListPresenter_Factory create(
      Provider<UserConfirmProjectListContract.Model> modelProvider,
      Provider<UserConfirmProjectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new UserConfirmProjectListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from model and view alone and skips the three field setters, so those
   * fields stay unset unless the caller injects them afterwards.
   */
  public static UserConfirmProjectListPresenter newUserConfirmProjectListPresenter(
      UserConfirmProjectListContract.Model model,
      UserConfirmProjectListContract.View rootView) {
    return new UserConfirmProjectListPresenter(model, rootView);
  }
}
