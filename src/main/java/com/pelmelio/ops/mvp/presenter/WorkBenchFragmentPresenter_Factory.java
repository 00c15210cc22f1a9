/*
 * Builds WorkBenchFragmentPresenter instances in two steps: the constructor receives the model and
 * view, then the error handler, app manager and application are set as fields through the members
 * injector's static setters. The five Providers are stored when the factory is made and queried on
 * every get(), which constructs a new presenter each time. create and the public constructor are
 * interchangeable ways to obtain a factory.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.WorkBenchFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkBenchFragmentPresenter_Factory
    implements Factory<WorkBenchFragmentPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<WorkBenchFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkBenchFragmentPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<WorkBenchFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to the static path so get() and provideInstance build presenters identically.
   */
  @Override
  public WorkBenchFragmentPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Field injection must follow construction because the fields exist only on a built instance;
   * each provider is asked once per presenter, so one call makes five get() calls.
   */
  public static WorkBenchFragmentPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<WorkBenchFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    WorkBenchFragmentPresenter instance =
        new WorkBenchFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    WorkBenchFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    WorkBenchFragmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WorkBenchFragmentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkBenchFragmentPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<WorkBenchFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkBenchFragmentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds a presenter from ready values without setting the injected fields, so they stay null
   * until something injects them.
   */
  public static WorkBenchFragmentPresenter newWorkBenchFragmentPresenter(
      BaseContract.Model model, WorkBenchFragmentContract.View rootView) {
    return new WorkBenchFragmentPresenter(model, rootView);
  }
}
