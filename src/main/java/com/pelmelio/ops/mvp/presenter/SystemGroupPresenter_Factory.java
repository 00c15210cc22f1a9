/*
 * Produces SystemGroupPresenter instances for Dagger from five stored providers. provideInstance
 * passes the model and view to the constructor, then assigns the error handler, app manager and
 * application through SystemGroupPresenter_MembersInjector. This gives a fully populated presenter
 * on each get call.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.SystemGroupContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemGroupPresenter_Factory implements Factory<SystemGroupPresenter> {
  private final Provider<SystemGroupContract.Model> modelProvider;

  private final Provider<SystemGroupContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Only stores the providers; nothing is requested from them until get or provideInstance runs.
   */
  public SystemGroupPresenter_Factory(
      Provider<SystemGroupContract.Model> modelProvider,
      Provider<SystemGroupContract.View> rootViewProvider,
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
  public SystemGroupPresenter get() {
    // Delegates to the static provideInstance, so the instance path and callers holding raw
    // providers build presenters identically.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static SystemGroupPresenter provideInstance(
      Provider<SystemGroupContract.Model> modelProvider,
      Provider<SystemGroupContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes the field setters because they write onto the new instance; each
    // provider is queried once per presenter.
    SystemGroupPresenter instance =
        new SystemGroupPresenter(modelProvider.get(), rootViewProvider.get());
    SystemGroupPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SystemGroupPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    SystemGroupPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creation helper equivalent to calling the constructor.
   */
  public static SystemGroupPresenter_Factory create(
      Provider<SystemGroupContract.Model> modelProvider,
      Provider<SystemGroupContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemGroupPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter without the three field dependencies, which remain null afterwards.
   */
  public static SystemGroupPresenter newSystemGroupPresenter(SystemGroupContract.Model model,
      SystemGroupContract.View rootView) {
    return new SystemGroupPresenter(model, rootView);
  }
}
