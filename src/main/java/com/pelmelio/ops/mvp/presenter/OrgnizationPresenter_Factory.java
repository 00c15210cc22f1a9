/*
 * Dagger factory that builds OrgnizationPresenter instances from five providers. The model and
 * view go to the constructor, then the error handler, app manager and application are written into
 * the new instance through OrgnizationPresenter_MembersInjector. get() and provideInstance share
 * that path, so each presenter they return has all fields set; newOrgnizationPresenter only calls
 * the constructor.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.OrgnizationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrgnizationPresenter_Factory implements Factory<OrgnizationPresenter> {
  /**
   * Providers are stored unresolved, so every get() asks each of them again for a value.
   */
  private final Provider<OrgnizationContract.Model> modelProvider;

  private final Provider<OrgnizationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OrgnizationPresenter_Factory(
      Provider<OrgnizationContract.Model> modelProvider,
      Provider<OrgnizationContract.View> rootViewProvider,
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
  public OrgnizationPresenter get() {
    // Each call builds a new presenter; this factory keeps no instance of its own.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static OrgnizationPresenter provideInstance(
      Provider<OrgnizationContract.Model> modelProvider,
      Provider<OrgnizationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before field injection, so the three injected fields stay null until
    // provideInstance has run all three inject calls.
    OrgnizationPresenter instance =
        new OrgnizationPresenter(modelProvider.get(), rootViewProvider.get());
    OrgnizationPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    OrgnizationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OrgnizationPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, holding the same five providers.
   */
  public static OrgnizationPresenter_Factory create(
      Provider<OrgnizationContract.Model> modelProvider,
      Provider<OrgnizationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OrgnizationPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds a presenter without field injection, so the caller must set the three fields before
   * using the request methods that read mErrorHandler.
   */
  public static OrgnizationPresenter newOrgnizationPresenter(
      OrgnizationContract.Model model, OrgnizationContract.View rootView) {
    return new OrgnizationPresenter(model, rootView);
  }
}
