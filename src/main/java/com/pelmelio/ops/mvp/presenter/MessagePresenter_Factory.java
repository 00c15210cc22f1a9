/*
 * Builds MessagePresenter instances from five providers. The model and view go to the constructor,
 * and the error handler, app manager and application are then written to fields through
 * MessagePresenter_MembersInjector. get delegates to provideInstance, which pulls one value from
 * each provider on every call, so each call yields a new presenter. create is the static way to
 * build the factory, and newMessagePresenter constructs a presenter with no field injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.MessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageContract.Model> modelProvider;

  private final Provider<MessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MessagePresenter_Factory(
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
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
  public MessagePresenter get() {
    // Nothing is cached here, so two get calls produce two separate presenters.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MessagePresenter provideInstance(
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first, so the presenter has its model and view before any field is set.
    MessagePresenter instance =
        new MessagePresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in the order error handler, app manager, application, with each
    // provider's get called exactly once.
    MessagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MessagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MessagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessagePresenter_Factory create(
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MessagePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * A presenter made here keeps mErrorHandler, mAppManager and mApplication null until they are
   * injected separately.
   */
  public static MessagePresenter newMessagePresenter(
      MessageContract.Model model, MessageContract.View rootView) {
    return new MessagePresenter(model, rootView);
  }
}
