/*
 * Builds TemplateDeviceListPresenter objects for the dependency graph. The constructor keeps five
 * providers, and get passes them to provideInstance. provideInstance constructs the presenter from
 * the model and view, then writes its error handler, app manager and application fields through
 * TemplateDeviceListPresenter_MembersInjector's static setters. Every get call reads every
 * provider again, so any sharing of the presenter's parts comes from the providers given to
 * create. newTemplateDeviceListPresenter builds one from ready values and injects no fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemplateDeviceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateDeviceListPresenter_Factory implements Factory<TemplateDeviceListPresenter> {
  /**
   * Supplies the model, which is the first constructor argument. The four other providers are also
   * read once for each presenter built.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<TemplateDeviceListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateDeviceListPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemplateDeviceListContract.View> rootViewProvider, 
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
   * Each call builds a new presenter by delegating to provideInstance with the stored providers.
   */
  @Override
  public TemplateDeviceListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static TemplateDeviceListPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemplateDeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor has to run first because the three fields below can only be written on an
    // existing object. The writes then follow the same order injectMembers uses.
    TemplateDeviceListPresenter instance =
        new TemplateDeviceListPresenter(modelProvider.get(), rootViewProvider.get());
    TemplateDeviceListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TemplateDeviceListPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    TemplateDeviceListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. Nothing is resolved until get is called.
   */
  public static TemplateDeviceListPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemplateDeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateDeviceListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Takes ready values and skips field injection, so mErrorHandler, mAppManager and mApplication
   * stay null until they are set some other way.
   */
  public static TemplateDeviceListPresenter newTemplateDeviceListPresenter(
      BaseContract.Model model, TemplateDeviceListContract.View rootView) {
    return new TemplateDeviceListPresenter(model, rootView);
  }
}
