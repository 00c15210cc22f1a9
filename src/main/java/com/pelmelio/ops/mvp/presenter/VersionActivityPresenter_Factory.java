/*
 * Builds VersionActivityPresenter instances by calling the constructor with the model and view
 * from their providers. It then sets the error handler, app manager and application through the
 * static setters of VersionActivityPresenter_MembersInjector. Providers are only stored until
 * get(), and each get() resolves all five again and returns a fresh presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.VersionActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VersionActivityPresenter_Factory implements Factory<VersionActivityPresenter> {
  /**
   * Kept as providers so each build resolves its own values; model and view go to the constructor,
   * and the other three go to the field setters.
   */
  private final Provider<VersionActivityContract.Model> modelProvider;

  private final Provider<VersionActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public VersionActivityPresenter_Factory(Provider<VersionActivityContract.Model> modelProvider,
      Provider<VersionActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance, so a factory instance and a static caller build the presenter
   * the same way.
   */
  @Override
  public VersionActivityPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static VersionActivityPresenter provideInstance(
      Provider<VersionActivityContract.Model> modelProvider,
      Provider<VersionActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The presenter is built before its fields are set, because the setters need the instance;
    // between these steps the three injected fields are unset.
    VersionActivityPresenter instance = new VersionActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Field setters run in a fixed order: error handler, app manager, application, with each
    // provider read just before its setter.
    VersionActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VersionActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    VersionActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling any of them.
   */
  public static VersionActivityPresenter_Factory create(
      Provider<VersionActivityContract.Model> modelProvider,
      Provider<VersionActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new VersionActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Creates a presenter from model and view only; the three injected fields stay unset unless the
   * caller fills them.
   */
  public static VersionActivityPresenter newVersionActivityPresenter(
      VersionActivityContract.Model model, VersionActivityContract.View rootView) {
    return new VersionActivityPresenter(model, rootView);
  }
}
