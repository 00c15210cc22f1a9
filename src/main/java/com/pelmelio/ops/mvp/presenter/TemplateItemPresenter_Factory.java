/*
 * Creates TemplateItemPresenter objects for the dependency graph. The five stored providers are
 * handed to provideInstance on each get. provideInstance calls the constructor with the model and
 * view, then sets the error handler, app manager and application fields through
 * TemplateItemPresenter_MembersInjector. create only wraps the providers. newTemplateItemPresenter
 * skips field injection altogether.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemplateItemContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateItemPresenter_Factory implements Factory<TemplateItemPresenter> {
  /**
   * Gives the model for the constructor. Each provider here is asked once per presenter built.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<TemplateItemContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateItemPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemplateItemContract.View> rootViewProvider, 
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
   * Returns a new TemplateItemPresenter on every call, delegating to provideInstance.
   */
  @Override
  public TemplateItemPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static TemplateItemPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemplateItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the field setters because those fields exist only once the
    // object does. This order matches injectMembers.
    TemplateItemPresenter instance =
        new TemplateItemPresenter(modelProvider.get(), rootViewProvider.get());
    TemplateItemPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TemplateItemPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    TemplateItemPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Holds the providers without resolving any of them. Resolution happens in get.
   */
  public static TemplateItemPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<TemplateItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateItemPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from given values with no field injection. mErrorHandler, mAppManager and
   * mApplication stay null until set separately.
   */
  public static TemplateItemPresenter newTemplateItemPresenter(
      BaseContract.Model model, TemplateItemContract.View rootView) {
    return new TemplateItemPresenter(model, rootView);
  }
}
