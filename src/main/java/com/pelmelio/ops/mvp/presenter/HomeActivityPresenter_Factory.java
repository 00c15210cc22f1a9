/*
 * Builds HomeActivityPresenter objects for dependency injection. The presenter is constructed from
 * a model and a view, and then three fields (error handler, app manager, application) are set
 * through the static setters of HomeActivityPresenter_MembersInjector. The factory holds five
 * providers and asks each of them for a value every time get() runs, so whether objects are shared
 * depends on the providers, not on this class. create only wraps providers in a factory, while
 * newHomeActivityPresenter builds a presenter with its constructor arguments alone.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.HomeActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeActivityPresenter_Factory implements Factory<HomeActivityPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get() or provideInstance
   * runs.
   */
  private final Provider<HomeActivityContract.Model> modelProvider;

  private final Provider<HomeActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeActivityPresenter_Factory(
      Provider<HomeActivityContract.Model> modelProvider,
      Provider<HomeActivityContract.View> rootViewProvider,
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
  public HomeActivityPresenter get() {
    // Delegates to the static builder so that instance-based and static callers build presenters
    // the same way.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static HomeActivityPresenter provideInstance(
      Provider<HomeActivityContract.Model> modelProvider,
      Provider<HomeActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor arguments are resolved first and fields are injected afterwards, so the three
    // injected fields are still null while the constructor runs.
    HomeActivityPresenter instance =
        new HomeActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Each injection calls its provider's get() once for each presenter built.
    HomeActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HomeActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomeActivityPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeActivityPresenter_Factory create(
      Provider<HomeActivityContract.Model> modelProvider,
      Provider<HomeActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeActivityPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mAppManager and mApplication stay null unless the
   * caller sets them.
   */
  public static HomeActivityPresenter newHomeActivityPresenter(
      HomeActivityContract.Model model, HomeActivityContract.View rootView) {
    return new HomeActivityPresenter(model, rootView);
  }
}
