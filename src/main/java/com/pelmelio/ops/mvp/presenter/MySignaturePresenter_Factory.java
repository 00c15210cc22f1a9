/*
 * Builds MySignaturePresenter instances, taking the model and view as constructor arguments and
 * the error handler, app manager and application as fields. provideInstance does the work for get:
 * it calls each of the five providers once, constructs the presenter, then writes the three fields
 * through MySignaturePresenter_MembersInjector. create builds the factory, and
 * newMySignaturePresenter skips field injection entirely.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.MySignatureContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MySignaturePresenter_Factory implements Factory<MySignaturePresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<MySignatureContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MySignaturePresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<MySignatureContract.View> rootViewProvider,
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
  public MySignaturePresenter get() {
    // Every get call constructs a new presenter; this factory keeps no instance.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MySignaturePresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<MySignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The model and view are fixed in the constructor before any field injection happens.
    MySignaturePresenter instance =
        new MySignaturePresenter(modelProvider.get(), rootViewProvider.get());
    // The field injections run in a fixed order: error handler, then app manager, then
    // application.
    MySignaturePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MySignaturePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MySignaturePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MySignaturePresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<MySignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MySignaturePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * A presenter returned here has its three injected fields null until something injects them.
   */
  public static MySignaturePresenter newMySignaturePresenter(
      BaseContract.Model model, MySignatureContract.View rootView) {
    return new MySignaturePresenter(model, rootView);
  }
}
