/*
 * Dagger factory that creates OfflineTaskPresenter objects. It builds each presenter from a
 * BaseContract.Model and an OfflineTaskContract.View, then sets the error handler, app manager and
 * application through OfflineTaskPresenter_MembersInjector's static methods. Every get resolves
 * all five providers again and returns a fresh presenter, and the factory keeps no instance
 * between calls.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OfflineTaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class OfflineTaskPresenter_Factory implements Factory<OfflineTaskPresenter> {
  /**
   * Kept as providers, so dependencies are looked up at each build rather than when the factory is
   * created.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<OfflineTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OfflineTaskPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<OfflineTaskContract.View> rootViewProvider,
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
  public OfflineTaskPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static OfflineTaskPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<OfflineTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Model and view must be resolved first because the constructor hands them to BasePresenter
    // before any field is set.
    OfflineTaskPresenter instance =
        new OfflineTaskPresenter(modelProvider.get(), rootViewProvider.get());
    // Field values are fetched only after construction; if a provider throws here, the partly
    // built presenter is never returned.
    OfflineTaskPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    OfflineTaskPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OfflineTaskPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor, taking the providers in the same order.
   */
  public static OfflineTaskPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<OfflineTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OfflineTaskPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Creates a presenter through its constructor only. The three injected fields stay null unless
   * they are injected separately, and onDestroy then just sets them to null again.
   */
  public static OfflineTaskPresenter newOfflineTaskPresenter(
      BaseContract.Model model, OfflineTaskContract.View rootView) {
    return new OfflineTaskPresenter(model, rootView);
  }
}
