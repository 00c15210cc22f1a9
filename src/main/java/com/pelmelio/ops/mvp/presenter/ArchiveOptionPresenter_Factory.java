/*
 * Creates ArchiveOptionPresenter objects from five providers. get calls provideInstance, which
 * builds the presenter from the model and view. It then sets the error handler, app manager and
 * application through ArchiveOptionPresenter_MembersInjector. Every get draws new values from all
 * five providers and returns a fresh presenter. create wraps the providers into a factory, and
 * newArchiveOptionPresenter constructs a presenter without field injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ArchiveOptionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArchiveOptionPresenter_Factory
    implements Factory<ArchiveOptionPresenter> {
  /**
   * Only the model and view providers feed the constructor; the other three are used for field
   * injection.
   */
  private final Provider<ArchiveOptionContract.Model> modelProvider;
  private final Provider<ArchiveOptionContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;

  public ArchiveOptionPresenter_Factory(
      Provider<ArchiveOptionContract.Model> modelProvider,
      Provider<ArchiveOptionContract.View> rootViewProvider,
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
  public ArchiveOptionPresenter get() {
    // Nothing is cached, so two calls to get yield two separate presenters.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static ArchiveOptionPresenter provideInstance(
      Provider<ArchiveOptionContract.Model> modelProvider,
      Provider<ArchiveOptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The instance has to exist before field injection, so construction comes before the three
    // setter calls. Those calls follow the same order that the members injector uses.
    ArchiveOptionPresenter instance =
        new ArchiveOptionPresenter(modelProvider.get(), rootViewProvider.get());
    ArchiveOptionPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ArchiveOptionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ArchiveOptionPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static ArchiveOptionPresenter_Factory create(
      Provider<ArchiveOptionContract.Model> modelProvider,
      Provider<ArchiveOptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ArchiveOptionPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Takes ready values instead of providers and skips field injection, leaving mErrorHandler,
   * mAppManager and mApplication null until they are injected elsewhere.
   */
  public static ArchiveOptionPresenter newArchiveOptionPresenter(
      ArchiveOptionContract.Model model, ArchiveOptionContract.View rootView) {
    return new ArchiveOptionPresenter(model, rootView);
  }
}
