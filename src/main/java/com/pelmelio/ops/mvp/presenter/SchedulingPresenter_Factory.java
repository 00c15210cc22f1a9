/*
 * Builds SchedulingPresenter instances for the Dagger graph. Every get() pulls fresh values from
 * the five providers and passes them to provideInstance. provideInstance calls the constructor
 * with the Model and the View, then sets the three injected fields through
 * SchedulingPresenter_MembersInjector. create() only wraps the providers. newSchedulingPresenter
 * builds a presenter without setting its fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.SchedulingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class SchedulingPresenter_Factory implements Factory<SchedulingPresenter> {
  private final Provider<SchedulingContract.Model> modelProvider;

  private final Provider<SchedulingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SchedulingPresenter_Factory(
      Provider<SchedulingContract.Model> modelProvider,
      Provider<SchedulingContract.View> rootViewProvider,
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
  public SchedulingPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static SchedulingPresenter provideInstance(
      Provider<SchedulingContract.Model> modelProvider,
      Provider<SchedulingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the field injections, so mErrorHandler, mAppManager and
    // mApplication are still null inside the constructor and only become usable after this method
    // returns.
    SchedulingPresenter instance =
        new SchedulingPresenter(modelProvider.get(), rootViewProvider.get());
    SchedulingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SchedulingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SchedulingPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static SchedulingPresenter_Factory create(
      Provider<SchedulingContract.Model> modelProvider,
      Provider<SchedulingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SchedulingPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static SchedulingPresenter newSchedulingPresenter(
      SchedulingContract.Model model, SchedulingContract.View rootView) {
    return new SchedulingPresenter(model, rootView);
  }
}
