/*
 * Builds ArchiveListPresenter instances from five providers. get delegates to provideInstance,
 * which constructs the presenter from the model and view providers. It then fills the error
 * handler, app manager and application fields through ArchiveListPresenter_MembersInjector. Each
 * get call pulls fresh values from all five providers and returns a new presenter. create wraps
 * the providers in a factory, and newArchiveListPresenter builds a presenter without any field
 * injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ArchiveListContract;
import com.pelmelio.ops.mvp.contract.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArchiveListPresenter_Factory implements Factory<ArchiveListPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining three supply the injected
   * fields.
   */
  private final Provider<BaseContract.Model> modelProvider;
  private final Provider<ArchiveListContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;

  public ArchiveListPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<ArchiveListContract.View> rootViewProvider,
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
  public ArchiveListPresenter get() {
    // No instance is cached here, so two calls to get return two distinct presenters.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static ArchiveListPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<ArchiveListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields can be set, so construction comes first. The three
    // field injections follow in the same order that the MembersInjector uses.
    ArchiveListPresenter instance =
        new ArchiveListPresenter(modelProvider.get(), rootViewProvider.get());
    ArchiveListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ArchiveListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ArchiveListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static ArchiveListPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<ArchiveListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ArchiveListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds the presenter from ready values and skips field injection, so its handler, app manager
   * and application stay null until something injects them.
   */
  public static ArchiveListPresenter newArchiveListPresenter(
      BaseContract.Model model, ArchiveListContract.View rootView) {
    return new ArchiveListPresenter(model, rootView);
  }
}
