/*
 * Fills the three injected fields of an existing SetActivityPresenter: mErrorHandler, mAppManager
 * and mApplication. Either injectMembers pulls one value from each stored provider, or callers
 * such as the factory pass ready values to the static setters.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetActivityPresenter_MembersInjector implements MembersInjector<SetActivityPresenter> {
  /**
   * Each provider is queried once per injectMembers call, so an unscoped binding gives a fresh
   * value each time.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SetActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Returns the interface type, so callers see only injectMembers.
    return new SetActivityPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetActivityPresenter instance) {
    // The fields are written in this fixed order, and none of the setters reads another field.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(SetActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Assigns the field directly, which works because it shares the presenter's package, and
    // overwrites any earlier value.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SetActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SetActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
