/*
 * Creates TaskRecodingPresenter instances for Dagger from five providers. The model and view
 * providers feed the constructor. The error handler, app manager and application are then written
 * to fields through TaskRecodingPresenter_MembersInjector. get delegates to the static
 * provideInstance, so each call asks every provider again and builds a new presenter. create wraps
 * a set of providers in a factory, and newTaskRecodingPresenter builds one without field
 * injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TaskRecodingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskRecodingPresenter_Factory implements Factory<TaskRecodingPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<TaskRecodingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TaskRecodingPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<TaskRecodingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TaskRecodingPresenter get() {
    // No instance is kept here, so two get calls return two separate presenters unless a scope
    // wraps this factory.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static TaskRecodingPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<TaskRecodingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first, because field values can only be assigned to an existing
    // instance. The three assignments after it write separate fields, so their order among
    // themselves does not matter.
    TaskRecodingPresenter instance =
        new TaskRecodingPresenter(modelProvider.get(), rootViewProvider.get());
    TaskRecodingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TaskRecodingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    TaskRecodingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TaskRecodingPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<TaskRecodingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TaskRecodingPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mErrorHandler, mAppManager and mApplication stay null until
   * something injects them.
   */
  public static TaskRecodingPresenter newTaskRecodingPresenter(
      BaseContract.Model model, TaskRecodingContract.View rootView) {
    return new TaskRecodingPresenter(model, rootView);
  }
}
