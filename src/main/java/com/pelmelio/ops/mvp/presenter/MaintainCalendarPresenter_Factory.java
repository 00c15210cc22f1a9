/*
 * Creates MaintainCalendarPresenter for Dagger from five providers. get() builds the presenter
 * with a MaintainCalendarContract model and view, then sets its error handler, app manager and
 * application through MaintainCalendarPresenter_MembersInjector. Those fields are set only after
 * the constructor returns. Nothing is cached, so every get() call asks each provider again and
 * yields a new presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.MaintainCalendarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers stored here are called only from get() or provideInstance, never during
 * construction.
 */
public final class MaintainCalendarPresenter_Factory implements Factory<MaintainCalendarPresenter> {
  private final Provider<MaintainCalendarContract.Model> modelProvider;

  private final Provider<MaintainCalendarContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MaintainCalendarPresenter_Factory(
      Provider<MaintainCalendarContract.Model> modelProvider,
      Provider<MaintainCalendarContract.View> rootViewProvider,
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
  public MaintainCalendarPresenter get() {
    // Forwards the stored providers to the static provideInstance, which holds all of the
    // construction logic.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MaintainCalendarPresenter provideInstance(
      Provider<MaintainCalendarContract.Model> modelProvider,
      Provider<MaintainCalendarContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The model and view are fetched first because the constructor needs them. The remaining three
    // providers are read afterwards for field injection.
    MaintainCalendarPresenter instance = new MaintainCalendarPresenter(modelProvider.get(), rootViewProvider.get());
    MaintainCalendarPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MaintainCalendarPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MaintainCalendarPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MaintainCalendarPresenter_Factory create(
      Provider<MaintainCalendarContract.Model> modelProvider,
      Provider<MaintainCalendarContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Static factory method with the same effect as calling the constructor.
    return new MaintainCalendarPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MaintainCalendarPresenter newMaintainCalendarPresenter(
      MaintainCalendarContract.Model model, MaintainCalendarContract.View rootView) {
    // Passes only the model and view. The error handler, app manager and application remain unset
    // until a MembersInjector or the caller fills them.
    return new MaintainCalendarPresenter(model, rootView);
  }
}
