/*
 * Builds ChangeOrderListPresenter instances for Dagger. get() takes a model and a view from their
 * providers to run the constructor, then writes the error handler, app manager and application
 * fields through the static setters of ChangeOrderListPresenter_MembersInjector. Every get() call
 * asks each provider again, so whether presenters or their dependencies are shared depends
 * entirely on the providers handed to create or the constructor. newChangeOrderListPresenter
 * builds a presenter without writing those three fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ChangeOrderListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeOrderListPresenter_Factory implements Factory<ChangeOrderListPresenter> {
  private final Provider<ChangeOrderListContract.Model> modelProvider;

  private final Provider<ChangeOrderListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeOrderListPresenter_Factory(
      Provider<ChangeOrderListContract.Model> modelProvider,
      Provider<ChangeOrderListContract.View> rootViewProvider,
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
  public ChangeOrderListPresenter get() {
    // Hands the stored providers to the static provideInstance, so a presenter built through get()
    // and one built by calling provideInstance directly go through the same steps.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static ChangeOrderListPresenter provideInstance(
      Provider<ChangeOrderListContract.Model> modelProvider,
      Provider<ChangeOrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor gets only the model and view; the three remaining fields are written by the
    // calls below, after construction, so this factory has not yet set them while the constructor
    // runs.
    ChangeOrderListPresenter instance =
        new ChangeOrderListPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() runs once per built presenter, in the order error handler, app
    // manager, application.
    ChangeOrderListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ChangeOrderListPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    ChangeOrderListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no dependency is fetched until get() is called on the returned
   * factory.
   */
  public static ChangeOrderListPresenter_Factory create(
      Provider<ChangeOrderListContract.Model> modelProvider,
      Provider<ChangeOrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeOrderListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Returns a presenter whose error handler, app manager and application fields are not written
   * here; a caller that needs them must set them, for example through the members injector.
   */
  public static ChangeOrderListPresenter newChangeOrderListPresenter(
      ChangeOrderListContract.Model model, ChangeOrderListContract.View rootView) {
    return new ChangeOrderListPresenter(model, rootView);
  }
}
