/*
 * Dagger factory for XjWhDetailActivityPresenter. It holds five providers, and each get() builds a
 * new presenter from the model and view. It then sets the error handler, app manager and
 * application through the static setters of XjWhDetailActivityPresenter_MembersInjector. These
 * fields are set only after the constructor returns, so the constructor cannot use them. Whether
 * instances repeat across calls depends on the providers supplied, not on this class.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.XjWhDetailActityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjWhDetailActivityPresenter_Factory implements Factory<XjWhDetailActivityPresenter> {
  private final Provider<XjWhDetailActityContract.Model> modelProvider;

  private final Provider<XjWhDetailActityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public XjWhDetailActivityPresenter_Factory(
      Provider<XjWhDetailActityContract.Model> modelProvider,
      Provider<XjWhDetailActityContract.View> rootViewProvider,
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
  public XjWhDetailActivityPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static XjWhDetailActivityPresenter provideInstance(
      Provider<XjWhDetailActityContract.Model> modelProvider,
      Provider<XjWhDetailActityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The model and view are resolved first, in that order, followed by the three field providers.
    // If a provider throws, no presenter is returned.
    XjWhDetailActivityPresenter instance =
        new XjWhDetailActivityPresenter(modelProvider.get(), rootViewProvider.get());
    XjWhDetailActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    XjWhDetailActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    XjWhDetailActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This only stores the providers; nothing is resolved until get() is called.
   */
  public static XjWhDetailActivityPresenter_Factory create(
      Provider<XjWhDetailActityContract.Model> modelProvider,
      Provider<XjWhDetailActityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new XjWhDetailActivityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * This skips field injection, so the three injected fields stay null until they are set
   * separately. Note that getTask reads mErrorHandler.
   */
  public static XjWhDetailActivityPresenter newXjWhDetailActivityPresenter(
      XjWhDetailActityContract.Model model, XjWhDetailActityContract.View rootView) {
    return new XjWhDetailActivityPresenter(model, rootView);
  }
}
