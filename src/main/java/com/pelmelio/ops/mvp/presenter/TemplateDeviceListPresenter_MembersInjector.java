/*
 * Fills the three injected fields of a TemplateDeviceListPresenter that already exists.
 * injectMembers reads each provider once and passes the value to a static setter. The matching
 * factory calls the same setters straight after construction, so both paths write the fields
 * identically.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateDeviceListPresenter_MembersInjector implements MembersInjector<TemplateDeviceListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateDeviceListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Stores the providers without reading them. Their values are fetched fresh on every
   * injectMembers call.
   */
  public static MembersInjector<TemplateDeviceListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateDeviceListPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each call asks all three providers again. Injecting the same presenter twice therefore
   * overwrites every field with the newer results.
   */
  @Override
  public void injectMembers(TemplateDeviceListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves the field null.
   */
  public static void injectMErrorHandler(
      TemplateDeviceListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(TemplateDeviceListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      TemplateDeviceListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
