/*
 * Builds FaultInquryPresenter instances for the dependency graph. The factory holds one provider
 * per dependency. Each get() constructs a presenter from the model and view providers, then fills
 * its three injected fields through FaultInquryPresenter_MembersInjector. The static create method
 * wraps providers in a factory, and newFaultInquryPresenter builds a presenter without the field
 * step.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.FaultInquiryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaultInquryPresenter_Factory implements Factory<FaultInquryPresenter> {
  private final Provider<FaultInquiryContract.Model> modelProvider;

  private final Provider<FaultInquiryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public FaultInquryPresenter_Factory(
      Provider<FaultInquiryContract.Model> modelProvider,
      Provider<FaultInquiryContract.View> rootViewProvider,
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
   * Every call asks each provider again, so whether two presenters share a model or view depends
   * on how those providers are scoped.
   */
  @Override
  public FaultInquryPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Construction comes first because the fields can only be set on an existing instance. The three
   * field injections don't affect one another, since each only assigns one field.
   */
  public static FaultInquryPresenter provideInstance(
      Provider<FaultInquiryContract.Model> modelProvider,
      Provider<FaultInquiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    FaultInquryPresenter instance = new FaultInquryPresenter(modelProvider.get(), rootViewProvider.get());
    FaultInquryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FaultInquryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    FaultInquryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaultInquryPresenter_Factory create(
      Provider<FaultInquiryContract.Model> modelProvider,
      Provider<FaultInquiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new FaultInquryPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * The presenter returned here keeps mErrorHandler, mAppManager and mApplication null until
   * something injects them.
   */
  public static FaultInquryPresenter newFaultInquryPresenter(
      FaultInquiryContract.Model model, FaultInquiryContract.View rootView) {
    return new FaultInquryPresenter(model, rootView);
  }
}
