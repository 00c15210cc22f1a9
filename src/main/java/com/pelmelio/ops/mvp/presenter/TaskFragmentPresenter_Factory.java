/*
 * Builds TaskFragmentPresenter objects for Dagger. The model and view from their providers go to
 * the constructor. The error handler, app manager and application are then written through the
 * static setters of TaskFragmentPresenter_MembersInjector. Those fields therefore cannot be used
 * inside the constructor.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.TaskFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers only, never a built presenter, so sharing one presenter has to be arranged by
 * whatever holds this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskFragmentPresenter_Factory implements Factory<TaskFragmentPresenter> {
  private final Provider<TaskFragmentContract.Model> modelProvider;

  private final Provider<TaskFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TaskFragmentPresenter_Factory(Provider<TaskFragmentContract.Model> modelProvider,
      Provider<TaskFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TaskFragmentPresenter get() {
    // Delegates to provideInstance, so every call creates a fresh presenter and reads each of the
    // five providers once.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TaskFragmentPresenter provideInstance(
      Provider<TaskFragmentContract.Model> modelProvider,
      Provider<TaskFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor receives only model and view; the remaining dependencies are written as
    // fields afterwards.
    TaskFragmentPresenter instance = new TaskFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    TaskFragmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TaskFragmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // These setters write separate fields, so swapping their order changes nothing.
    TaskFragmentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TaskFragmentPresenter_Factory create(
      Provider<TaskFragmentContract.Model> modelProvider,
      Provider<TaskFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers without reading them; values are fetched only when get() is called.
    return new TaskFragmentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TaskFragmentPresenter newTaskFragmentPresenter(TaskFragmentContract.Model model,
      TaskFragmentContract.View rootView) {
    // Bypasses field injection, so the returned presenter keeps null in its three injected fields
    // until they are set elsewhere.
    return new TaskFragmentPresenter(model, rootView);
  }
}
