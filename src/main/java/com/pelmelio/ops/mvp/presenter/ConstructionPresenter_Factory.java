/*
 * Builds ConstructionPresenter instances. The model and view providers feed the constructor, and
 * the error handler, app manager and application providers fill the injected fields through
 * ConstructionPresenter_MembersInjector. get makes a fresh presenter on each call through
 * provideInstance, and newConstructionPresenter builds one from ready values without those fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ConstructionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class ConstructionPresenter_Factory implements Factory<ConstructionPresenter> {
  private final Provider<ConstructionContract.Model> modelProvider;

  private final Provider<ConstructionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructionPresenter_Factory(Provider<ConstructionContract.Model> modelProvider,
      Provider<ConstructionContract.View> rootViewProvider,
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
  public ConstructionPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ConstructionPresenter provideInstance(
      Provider<ConstructionContract.Model> modelProvider,
      Provider<ConstructionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are set only after construction, so the constructor itself cannot rely on
    // mErrorHandler, mAppManager or mApplication.
    ConstructionPresenter instance = new ConstructionPresenter(modelProvider.get(), rootViewProvider.get());
    ConstructionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ConstructionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ConstructionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConstructionPresenter_Factory create(
      Provider<ConstructionContract.Model> modelProvider,
      Provider<ConstructionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; no presenter is built and no provider is read until get() is
    // called.
    return new ConstructionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * The presenter comes back with its three injected fields null. createWorkOrder and getImgToken
   * pass mErrorHandler to their subscribers, so it must be injected before they run.
   */
  public static ConstructionPresenter newConstructionPresenter(
      ConstructionContract.Model model, ConstructionContract.View rootView) {
    return new ConstructionPresenter(model, rootView);
  }
}
