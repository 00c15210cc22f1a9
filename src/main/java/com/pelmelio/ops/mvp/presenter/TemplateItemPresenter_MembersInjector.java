/*
 * Writes the three injected fields of a TemplateItemPresenter that already exists. injectMembers
 * fetches one value from each provider and passes it to a static setter. The same setters are used
 * by the matching factory right after construction.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateItemPresenter_MembersInjector implements MembersInjector<TemplateItemPresenter> {
  /**
   * Read once for each injectMembers call, like the other two providers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateItemPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Stores the providers only. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TemplateItemPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateItemPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Repeated calls on one presenter replace all three fields with fresh provider values.
   */
  @Override
  public void injectMembers(TemplateItemPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectMErrorHandler(
      TemplateItemPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(TemplateItemPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      TemplateItemPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
