/*
 * Builds WorkOrderPresenter instances for Dagger. The constructor stores six providers, and get()
 * passes them to provideInstance. provideInstance constructs the presenter from the model and
 * view, then sets the error handler, app manager, application and adapter fields through
 * WorkOrderPresenter_MembersInjector. Because these fields are set only after construction, none
 * of the four is available inside the presenter's constructor. Every call to get() asks each
 * provider again, so whether instances are shared depends on the providers passed in.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.WorkOrderContract;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkOrderPresenter_Factory implements Factory<WorkOrderPresenter> {
  private final Provider<WorkOrderContract.Model> modelProvider;

  private final Provider<WorkOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<WorkOrderAdapter> mAdapterProvider;

  public WorkOrderPresenter_Factory(
      Provider<WorkOrderContract.Model> modelProvider,
      Provider<WorkOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<WorkOrderAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public WorkOrderPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mAdapterProvider);
  }

  public static WorkOrderPresenter provideInstance(
      Provider<WorkOrderContract.Model> modelProvider,
      Provider<WorkOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<WorkOrderAdapter> mAdapterProvider) {
    // The constructor receives only the model and the view, resolved in that order. The other four
    // dependencies arrive afterwards, so they are still null while the constructor runs.
    WorkOrderPresenter instance =
        new WorkOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are injected in declaration order, and each provider's get() is called exactly
    // once for each presenter built.
    WorkOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WorkOrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WorkOrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WorkOrderPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * This static entry point wires up the factory. It only stores the providers and resolves
   * nothing until get() is called.
   */
  public static WorkOrderPresenter_Factory create(
      Provider<WorkOrderContract.Model> modelProvider,
      Provider<WorkOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<WorkOrderAdapter> mAdapterProvider) {
    return new WorkOrderPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mAdapterProvider);
  }

  /**
   * This builds a presenter without field injection. mErrorHandler, mAppManager, mApplication and
   * mAdapter stay unset unless the caller injects them, for example through the members injector's
   * static setters.
   */
  public static WorkOrderPresenter newWorkOrderPresenter(
      WorkOrderContract.Model model, WorkOrderContract.View rootView) {
    return new WorkOrderPresenter(model, rootView);
  }
}
