/*
 * Builds TaskManagerPresenter objects for Dagger. The model and view providers supply the
 * constructor arguments. The error handler, app manager and application are then set through the
 * static setters of TaskManagerPresenter_MembersInjector. This is why the presenter's constructor
 * must not touch those fields, and why they are non-null only after this build finishes.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.TaskManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stores five providers and never a presenter, so whether one presenter is reused depends on the
 * code that holds this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskManagerPresenter_Factory implements Factory<TaskManagerPresenter> {
  private final Provider<TaskManagerContract.Model> modelProvider;

  private final Provider<TaskManagerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TaskManagerPresenter_Factory(Provider<TaskManagerContract.Model> modelProvider,
      Provider<TaskManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TaskManagerPresenter get() {
    // Forwards to provideInstance, so each call yields a new presenter and reads every provider
    // once.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TaskManagerPresenter provideInstance(
      Provider<TaskManagerContract.Model> modelProvider,
      Provider<TaskManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Model and view are passed to the constructor, which forwards them to BasePresenter.
    TaskManagerPresenter instance = new TaskManagerPresenter(modelProvider.get(), rootViewProvider.get());
    TaskManagerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TaskManagerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The setters touch separate fields, so their order is free; a null from a provider leaves
    // that field null.
    TaskManagerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TaskManagerPresenter_Factory create(
      Provider<TaskManagerContract.Model> modelProvider,
      Provider<TaskManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the providers unread until get() is called.
    return new TaskManagerPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TaskManagerPresenter newTaskManagerPresenter(TaskManagerContract.Model model,
      TaskManagerContract.View rootView) {
    // Builds the presenter without field injection, so its three injected fields remain null until
    // they are set separately.
    return new TaskManagerPresenter(model, rootView);
  }
}
