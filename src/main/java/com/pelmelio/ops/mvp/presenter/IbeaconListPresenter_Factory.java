/*
 * Builds IbeaconListPresenter objects for dependency injection. The presenter is constructed from
 * a BaseContract model and an IbeaconListContract view, and then its error handler, app manager
 * and application fields are set through IbeaconListPresenter_MembersInjector's static setters.
 * The five providers are kept as given and each is asked for a value whenever get() builds an
 * instance. create wraps providers in a factory, and newIbeaconListPresenter builds a presenter
 * without any field injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.IbeaconListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IbeaconListPresenter_Factory implements Factory<IbeaconListPresenter> {
  /**
   * The model type is the shared BaseContract.Model, while the view type is specific to the beacon
   * list screen.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<IbeaconListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public IbeaconListPresenter_Factory(
      Provider<BaseContract.Model> modelProvider,
      Provider<IbeaconListContract.View> rootViewProvider,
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
  public IbeaconListPresenter get() {
    // Instance and static callers go through the same builder, so both produce the same
    // construction order.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static IbeaconListPresenter provideInstance(
      Provider<BaseContract.Model> modelProvider,
      Provider<IbeaconListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before any field is injected, so mErrorHandler, mAppManager and
    // mApplication are null inside it.
    IbeaconListPresenter instance =
        new IbeaconListPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is asked once for each presenter, in the order error handler, app manager,
    // application.
    IbeaconListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    IbeaconListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    IbeaconListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static IbeaconListPresenter_Factory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<IbeaconListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new IbeaconListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Leaves the three injected fields null, so code on this path must not rely on them being set.
   */
  public static IbeaconListPresenter newIbeaconListPresenter(
      BaseContract.Model model, IbeaconListContract.View rootView) {
    return new IbeaconListPresenter(model, rootView);
  }
}
