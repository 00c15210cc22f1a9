/*
 * Builds CtnReplaceCustomerPresenter instances for Dagger. The model and view go to the
 * constructor, and then the three injected fields are set through the static setters of
 * CtnReplaceCustomerPresenter_MembersInjector. get() passes the stored providers to
 * provideInstance, and create wraps a set of providers into a factory.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.CtnReplaceCustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CtnReplaceCustomerPresenter_Factory
    implements Factory<CtnReplaceCustomerPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<CtnReplaceCustomerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CtnReplaceCustomerPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<CtnReplaceCustomerContract.View> rootViewProvider,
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
  public CtnReplaceCustomerPresenter get() {
    // Every call builds a new presenter; the factory itself stores no instance.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static CtnReplaceCustomerPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<CtnReplaceCustomerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the fields are set afterwards on the finished object, so
    // nothing in the constructor can rely on those fields.
    CtnReplaceCustomerPresenter instance =
        new CtnReplaceCustomerPresenter(modelProvider.get(), rootViewProvider.get());
    // The providers are queried in a fixed order (error handler, app manager, application), with
    // one get() each.
    CtnReplaceCustomerPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CtnReplaceCustomerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CtnReplaceCustomerPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static CtnReplaceCustomerPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<CtnReplaceCustomerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CtnReplaceCustomerPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from constructor arguments only. Its three injected fields stay null until
   * something sets them.
   */
  public static CtnReplaceCustomerPresenter newCtnReplaceCustomerPresenter(
      BaseContract.Model model, CtnReplaceCustomerContract.View rootView) {
    return new CtnReplaceCustomerPresenter(model, rootView);
  }
}
