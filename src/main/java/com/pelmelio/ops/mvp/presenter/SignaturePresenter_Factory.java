/*
 * Creates SignaturePresenter objects for Dagger from five stored providers. get() resolves the
 * model and view to construct the presenter, then resolves the remaining three providers and
 * writes them through SignaturePresenter_MembersInjector's static setters. create builds the
 * factory, and newSignaturePresenter builds a bare presenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.SignatureContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignaturePresenter_Factory implements Factory<SignaturePresenter> {
  /**
   * The model is typed as BaseContract.Model, the same type the presenter's constructor takes.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<SignatureContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SignaturePresenter_Factory(Provider<BaseContract.Model> modelProvider,
      Provider<SignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Only references are kept here; resolution waits for get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignaturePresenter get() {
    // No caching happens at this level, so each call builds and injects a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static SignaturePresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<SignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection follows construction, so the constructor cannot use the three injected
    // fields.
    SignaturePresenter instance = new SignaturePresenter(modelProvider.get(), rootViewProvider.get());
    SignaturePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SignaturePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SignaturePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SignaturePresenter_Factory create(Provider<BaseContract.Model> modelProvider,
      Provider<SignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Wraps the providers without resolving any of them.
    return new SignaturePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static SignaturePresenter newSignaturePresenter(BaseContract.Model model,
      SignatureContract.View rootView) {
    // Skips field injection, so the injected fields remain null on the returned object.
    return new SignaturePresenter(model, rootView);
  }
}
