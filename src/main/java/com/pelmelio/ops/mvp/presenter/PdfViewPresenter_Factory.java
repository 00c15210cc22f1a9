/*
 * Builds PdfViewPresenter for the dependency graph from a BaseContract.Model and a
 * PdfViewContract.View. It then sets the presenter's error handler, app manager and application
 * through the static setters of PdfViewPresenter_MembersInjector. The model is typed with the
 * shared BaseContract, so whatever the component binds for that type is passed in. The providers
 * are queried on every get(), which therefore builds a new presenter each time.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.PdfViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PdfViewPresenter_Factory implements Factory<PdfViewPresenter> {
  /**
   * Typed with BaseContract.Model rather than a PDF-specific model, matching the constructor
   * parameter used below.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<PdfViewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public PdfViewPresenter_Factory(Provider<BaseContract.Model> modelProvider,
      Provider<PdfViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PdfViewPresenter get() {
    // Delegates to the static provideInstance so the build sequence is written once.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static PdfViewPresenter provideInstance(Provider<BaseContract.Model> modelProvider,
      Provider<PdfViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor first, then field setters, so the injected fields are null until the three calls
    // below run.
    PdfViewPresenter instance = new PdfViewPresenter(modelProvider.get(), rootViewProvider.get());
    PdfViewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PdfViewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PdfViewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point the component uses; it only stores the providers.
   */
  public static PdfViewPresenter_Factory create(Provider<BaseContract.Model> modelProvider,
      Provider<PdfViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new PdfViewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Constructs the presenter without field injection; the caller has to set the error handler, app
   * manager and application itself.
   */
  public static PdfViewPresenter newPdfViewPresenter(BaseContract.Model model,
      PdfViewContract.View rootView) {
    return new PdfViewPresenter(model, rootView);
  }
}
