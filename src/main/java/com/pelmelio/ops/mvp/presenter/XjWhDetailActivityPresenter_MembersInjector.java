/*
 * Sets the three injectable fields of an existing XjWhDetailActivityPresenter from stored
 * providers. injectMembers fetches one value from each provider and passes it to the matching
 * static setter. The presenter factory calls those setters directly, so both routes assign the
 * fields the same way. The setters write package-visible fields, which ties this class to the
 * presenter's package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjWhDetailActivityPresenter_MembersInjector implements MembersInjector<XjWhDetailActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public XjWhDetailActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<XjWhDetailActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new XjWhDetailActivityPresenter_MembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Each call pulls fresh values from all three providers and overwrites whatever the fields held
   * before.
   */
  @Override
  public void injectMembers(XjWhDetailActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain assignment with no checks. getTask later passes this handler to its
   * ErrorHandleSubscriber.
   */
  public static void injectMErrorHandler(XjWhDetailActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(XjWhDetailActivityPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(XjWhDetailActivityPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
