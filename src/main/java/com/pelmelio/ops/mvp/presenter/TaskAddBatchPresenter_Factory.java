/*
 * Builds TaskAddBatchPresenter objects for Dagger. Each build reads the model and view providers
 * to call the constructor, then sets the error handler, app manager and application fields through
 * the static setters of TaskAddBatchPresenter_MembersInjector. Because those three fields are set
 * only after the constructor returns, the constructor cannot use them.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.TaskAddBatchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per dependency and no presenter, so whether a presenter is reused depends on
 * whatever wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskAddBatchPresenter_Factory implements Factory<TaskAddBatchPresenter> {
  private final Provider<TaskAddBatchContract.Model> modelProvider;

  private final Provider<TaskAddBatchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TaskAddBatchPresenter_Factory(Provider<TaskAddBatchContract.Model> modelProvider,
      Provider<TaskAddBatchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TaskAddBatchPresenter get() {
    // Each call goes through provideInstance, so it builds a new presenter and reads all five
    // providers once.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TaskAddBatchPresenter provideInstance(
      Provider<TaskAddBatchContract.Model> modelProvider,
      Provider<TaskAddBatchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Only model and view are constructor arguments; the other three dependencies are fields
    // filled in the next steps.
    TaskAddBatchPresenter instance = new TaskAddBatchPresenter(modelProvider.get(), rootViewProvider.get());
    TaskAddBatchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TaskAddBatchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The three setters are plain, independent assignments, so their order does not matter.
    TaskAddBatchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TaskAddBatchPresenter_Factory create(
      Provider<TaskAddBatchContract.Model> modelProvider,
      Provider<TaskAddBatchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; none is read until get() runs.
    return new TaskAddBatchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TaskAddBatchPresenter newTaskAddBatchPresenter(TaskAddBatchContract.Model model,
      TaskAddBatchContract.View rootView) {
    // Runs the constructor alone, so the error handler, app manager and application stay null
    // until they are injected separately.
    return new TaskAddBatchPresenter(model, rootView);
  }
}
