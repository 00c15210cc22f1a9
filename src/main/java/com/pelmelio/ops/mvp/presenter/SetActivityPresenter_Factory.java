/*
 * Builds SetActivityPresenter objects for Dagger. It holds five providers, and each get() call
 * asks every one of them for a value. It constructs a new presenter from the model and view, then
 * fills its error handler, app manager and application fields through the static setters of
 * SetActivityPresenter_MembersInjector. create wraps the providers in a factory, and
 * newSetActivityPresenter constructs a presenter without the field step.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.SetActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetActivityPresenter_Factory implements Factory<SetActivityPresenter> {
  /**
   * The model and view providers feed the constructor, and the remaining three feed field
   * injection.
   */
  private final Provider<SetActivityContract.Model> modelProvider;

  private final Provider<SetActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SetActivityPresenter_Factory(Provider<SetActivityContract.Model> modelProvider,
      Provider<SetActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are stored unread, so no dependency is resolved until get() is called.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetActivityPresenter get() {
    // Delegates to the static builder, so every call yields a new presenter rather than a cached
    // one.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static SetActivityPresenter provideInstance(
      Provider<SetActivityContract.Model> modelProvider,
      Provider<SetActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the setters follow, so the three injected fields are still
    // null while the constructor body runs.
    SetActivityPresenter instance = new SetActivityPresenter(modelProvider.get(), rootViewProvider.get());
    SetActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SetActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SetActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetActivityPresenter_Factory create(
      Provider<SetActivityContract.Model> modelProvider,
      Provider<SetActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Nothing is resolved here; the providers are only captured for later get() calls.
    return new SetActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static SetActivityPresenter newSetActivityPresenter(SetActivityContract.Model model,
      SetActivityContract.View rootView) {
    // Only the constructor runs, so mErrorHandler, mAppManager and mApplication stay null until
    // something injects them.
    return new SetActivityPresenter(model, rootView);
  }
}
