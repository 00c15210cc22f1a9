/*
 * Fills the four injectable fields of an existing WorkOrderPresenter: error handler, app manager,
 * application and adapter. injectMembers pulls one value from each stored provider and hands it to
 * the matching static setter. The presenter factory calls those same static setters directly after
 * construction, so both routes write the fields in the same way. The setters assign
 * package-visible fields, which keeps this class in the presenter's package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkOrderPresenter_MembersInjector implements MembersInjector<WorkOrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<WorkOrderAdapter> mAdapterProvider;

  public WorkOrderPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<WorkOrderAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<WorkOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<WorkOrderAdapter> mAdapterProvider) {
    return new WorkOrderPresenter_MembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mAdapterProvider);
  }

  /**
   * This overwrites any values already present. Calling it twice on the same presenter asks every
   * provider again.
   */
  @Override
  public void injectMembers(WorkOrderPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so passing null clears the field.
   */
  public static void injectMErrorHandler(WorkOrderPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(WorkOrderPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(WorkOrderPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAdapter(WorkOrderPresenter instance, WorkOrderAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
