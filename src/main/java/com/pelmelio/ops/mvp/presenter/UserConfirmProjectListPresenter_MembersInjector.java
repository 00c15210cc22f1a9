/*
 * Fills the three field-injected dependencies of UserConfirmProjectListPresenter. injectMembers
 * reads the error handler, app manager and application providers and hands each value to a static
 * setter that assigns the presenter's field directly. The presenter factory calls the same static
 * setters after construction, so both routes assign the fields the same way.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserConfirmProjectListPresenter_MembersInjector implements MembersInjector<UserConfirmProjectListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public UserConfirmProjectListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<UserConfirmProjectListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new UserConfirmProjectListPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each call fetches fresh values from all three providers, so calling it again on the same
   * presenter overwrites the fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(UserConfirmProjectListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment, so the field must be visible from this package; passing null simply
   * clears it.
   */
  public static void injectMErrorHandler(UserConfirmProjectListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(UserConfirmProjectListPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(UserConfirmProjectListPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
