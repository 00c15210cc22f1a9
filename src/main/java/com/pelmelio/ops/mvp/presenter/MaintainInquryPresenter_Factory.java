/*
 * Creates MaintainInquryPresenter for Dagger. get() obtains a MaintainInquiryContract model and
 * view, constructs the presenter with them, then sets its error handler, app manager and
 * application through MaintainInquryPresenter_MembersInjector. Because field injection follows
 * construction, those fields are null inside the constructor. The factory caches nothing and
 * returns a new presenter on every call.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each dependency is kept as a Provider and resolved only when a presenter is built.
 */
public final class MaintainInquryPresenter_Factory implements Factory<MaintainInquryPresenter> {
  private final Provider<MaintainInquiryContract.Model> modelProvider;

  private final Provider<MaintainInquiryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MaintainInquryPresenter_Factory(
      Provider<MaintainInquiryContract.Model> modelProvider,
      Provider<MaintainInquiryContract.View> rootViewProvider,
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
  public MaintainInquryPresenter get() {
    // All construction happens in the static provideInstance. This method only supplies the stored
    // providers.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MaintainInquryPresenter provideInstance(
      Provider<MaintainInquiryContract.Model> modelProvider,
      Provider<MaintainInquiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor receives the model and view first. The three field providers are read only
    // after the instance exists.
    MaintainInquryPresenter instance =
        new MaintainInquryPresenter(modelProvider.get(), rootViewProvider.get());
    MaintainInquryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MaintainInquryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MaintainInquryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MaintainInquryPresenter_Factory create(
      Provider<MaintainInquiryContract.Model> modelProvider,
      Provider<MaintainInquiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Static creation path, the same as calling the constructor with these providers.
    return new MaintainInquryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MaintainInquryPresenter newMaintainInquryPresenter(
      MaintainInquiryContract.Model model, MaintainInquiryContract.View rootView) {
    // Builds the presenter from the model and view alone. Its injected fields stay null until set
    // separately.
    return new MaintainInquryPresenter(model, rootView);
  }
}
