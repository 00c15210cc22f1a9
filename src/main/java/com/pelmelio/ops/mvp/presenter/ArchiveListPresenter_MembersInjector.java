/*
 * Sets the three injected fields of an existing ArchiveListPresenter. injectMembers reads each
 * provider once and assigns the values through static helpers. The presenter factory also calls
 * those helpers directly after construction. The helpers write package-private fields, which works
 * because this class shares the presenter's package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArchiveListPresenter_MembersInjector
    implements MembersInjector<ArchiveListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;

  public ArchiveListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArchiveListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ArchiveListPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ArchiveListPresenter instance) {
    // Each call asks every provider again, so injecting the same instance twice can replace its
    // fields with different objects.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(
      ArchiveListPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain field assignment with no check, so a null argument simply leaves the field null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      ArchiveListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      ArchiveListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
