/*
 * Sets the three injected fields of an existing TaskAddBatchPresenter. injectMembers reads each
 * provider once and passes the value to a static setter. The presenter factory calls the same
 * static setters right after construction. The setters assign the fields directly, which needs
 * those fields to be visible inside this package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskAddBatchPresenter_MembersInjector implements MembersInjector<TaskAddBatchPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TaskAddBatchPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Binds the given providers into a new injector; nothing is read from them yet.
  public static MembersInjector<TaskAddBatchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TaskAddBatchPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TaskAddBatchPresenter instance) {
    // Providers are asked again on every call, so a second injection can replace the objects set
    // by the first.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(TaskAddBatchPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(TaskAddBatchPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(TaskAddBatchPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
