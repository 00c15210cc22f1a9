/*
 * Builds ArchivedListPresenter instances for dependency injection. The model and view go to the
 * constructor, then the error handler, app manager and application are set through the members
 * injector's static setters. get delegates to provideInstance with the stored providers, so each
 * call pulls fresh values and creates a new presenter; any scoping has to come from the component
 * that wraps this factory.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ArchivedListContract;
import com.pelmelio.ops.mvp.contract.BaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ArchivedListPresenter_Factory implements Factory<ArchivedListPresenter> {
  // Each field holds a provider rather than a value, so the dependencies are resolved only when
  // get is called.
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<ArchivedListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ArchivedListPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<ArchivedListContract.View> rootViewProvider,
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
  public ArchivedListPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ArchivedListPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<ArchivedListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first because the field setters need an existing instance. The
    // three field values are then pulled in the same order that injectMembers uses.
    ArchivedListPresenter instance =
        new ArchivedListPresenter(modelProvider.get(), rootViewProvider.get());
    ArchivedListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ArchivedListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ArchivedListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArchivedListPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<ArchivedListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ArchivedListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  // Constructs the presenter with only the model and view. The injected fields stay null until a
  // members injector fills them.
  public static ArchivedListPresenter newArchivedListPresenter(
      BaseContract.Model model, ArchivedListContract.View rootView) {
    return new ArchivedListPresenter(model, rootView);
  }
}
