/*
 * Builds MyinfoFragmentPresenter objects for Dagger from five providers. The model and view go
 * into the constructor, and the error handler, app manager and application are written afterwards
 * through the members injector's static methods. Each get call resolves every provider again and
 * creates a new presenter, so this class keeps no instance between calls.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.MyInfoFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class MyinfoFragmentPresenter_Factory implements Factory<MyinfoFragmentPresenter> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<MyInfoFragmentContract.Model> modelProvider;

  private final Provider<MyInfoFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MyinfoFragmentPresenter_Factory(
      Provider<MyInfoFragmentContract.Model> modelProvider,
      Provider<MyInfoFragmentContract.View> rootViewProvider,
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
  public MyinfoFragmentPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static MyinfoFragmentPresenter provideInstance(
      Provider<MyInfoFragmentContract.Model> modelProvider,
      Provider<MyInfoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection runs first and the three field writes follow, so the presenter's
    // constructor cannot rely on those fields being set.
    MyinfoFragmentPresenter instance =
        new MyinfoFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is queried once per build, in the order error handler, app manager,
    // application.
    MyinfoFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MyinfoFragmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MyinfoFragmentPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the five providers; it does the same as calling the constructor.
   */
  public static MyinfoFragmentPresenter_Factory create(
      Provider<MyInfoFragmentContract.Model> modelProvider,
      Provider<MyInfoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MyinfoFragmentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter through its constructor only, so the error handler, app manager and
   * application stay unset until a members injector fills them.
   */
  public static MyinfoFragmentPresenter newMyinfoFragmentPresenter(
      MyInfoFragmentContract.Model model, MyInfoFragmentContract.View rootView) {
    return new MyinfoFragmentPresenter(model, rootView);
  }
}
