/*
 * Builds CreateChangeOrderPresenter instances for Dagger from five providers: two feed the
 * constructor and three feed field injection. get delegates to provideInstance, which constructs
 * the presenter with a model and view. It then sets the error handler, app manager and application
 * through the static setters of CreateChangeOrderPresenter_MembersInjector. Fields are set only
 * after the constructor returns, so the presenter cannot use them inside its constructor.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.CreateChangeOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateChangeOrderPresenter_Factory
    implements Factory<CreateChangeOrderPresenter> {
  private final Provider<CreateChangeOrderContract.Model> modelProvider;

  private final Provider<CreateChangeOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CreateChangeOrderPresenter_Factory(
      Provider<CreateChangeOrderContract.Model> modelProvider,
      Provider<CreateChangeOrderContract.View> rootViewProvider,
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
   * Each call reads every provider again and returns a new presenter; whether dependencies are
   * shared depends on their providers.
   */
  @Override
  public CreateChangeOrderPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static CreateChangeOrderPresenter provideInstance(
      Provider<CreateChangeOrderContract.Model> modelProvider,
      Provider<CreateChangeOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because field injection needs an existing instance; the three
    // setters then run in a fixed order.
    CreateChangeOrderPresenter instance =
        new CreateChangeOrderPresenter(modelProvider.get(), rootViewProvider.get());
    CreateChangeOrderPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CreateChangeOrderPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    CreateChangeOrderPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring the factory; it only stores the providers and resolves nothing
   * until get is called.
   */
  public static CreateChangeOrderPresenter_Factory create(
      Provider<CreateChangeOrderContract.Model> modelProvider,
      Provider<CreateChangeOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CreateChangeOrderPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds a presenter from a given model and view without field injection, so its error handler,
   * app manager and application stay null until set.
   */
  public static CreateChangeOrderPresenter newCreateChangeOrderPresenter(
      CreateChangeOrderContract.Model model, CreateChangeOrderContract.View rootView) {
    return new CreateChangeOrderPresenter(model, rootView);
  }
}
