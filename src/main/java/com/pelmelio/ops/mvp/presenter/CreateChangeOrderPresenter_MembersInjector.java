/*
 * Sets the three injected fields of CreateChangeOrderPresenter (error handler, app manager and
 * application) from Dagger providers. An injector built by create holds the providers, and
 * injectMembers reads each one and passes the value to a static setter. The presenter factory
 * calls those same setters directly after construction.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateChangeOrderPresenter_MembersInjector
    implements MembersInjector<CreateChangeOrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CreateChangeOrderPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CreateChangeOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CreateChangeOrderPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * The order is error handler, app manager, application; each provider is read once per call, so
   * an unscoped provider yields a fresh instance each time.
   */
  @Override
  public void injectMembers(CreateChangeOrderPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why these setters live in the presenter's
   * package.
   */
  public static void injectMErrorHandler(
      CreateChangeOrderPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      CreateChangeOrderPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      CreateChangeOrderPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
