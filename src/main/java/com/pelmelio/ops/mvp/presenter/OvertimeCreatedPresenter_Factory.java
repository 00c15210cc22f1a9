/*
 * Dagger factory that builds OvertimeCreatedPresenter instances from five providers. The model and
 * view are passed to the constructor, then the error handler, app manager and application are
 * written into the new instance through OvertimeCreatedPresenter_MembersInjector. get() and
 * provideInstance follow that same two-step path, whereas newOvertimeCreatedPresenter calls only
 * the constructor and leaves the three fields unset.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.OvertimeCreatedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OvertimeCreatedPresenter_Factory implements Factory<OvertimeCreatedPresenter> {
  /**
   * The providers are kept unresolved and asked again on every get(), so each presenter receives
   * the values they hand out at that moment.
   */
  private final Provider<OvertimeCreatedContract.Model> modelProvider;

  private final Provider<OvertimeCreatedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OvertimeCreatedPresenter_Factory(
      Provider<OvertimeCreatedContract.Model> modelProvider,
      Provider<OvertimeCreatedContract.View> rootViewProvider,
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
  public OvertimeCreatedPresenter get() {
    // Every call returns a new presenter; the factory caches nothing.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static OvertimeCreatedPresenter provideInstance(
      Provider<OvertimeCreatedContract.Model> modelProvider,
      Provider<OvertimeCreatedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the three fields are set afterwards, so those fields are
    // unset while the constructor runs.
    OvertimeCreatedPresenter instance =
        new OvertimeCreatedPresenter(modelProvider.get(), rootViewProvider.get());
    OvertimeCreatedPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    OvertimeCreatedPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    OvertimeCreatedPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static OvertimeCreatedPresenter_Factory create(
      Provider<OvertimeCreatedContract.Model> modelProvider,
      Provider<OvertimeCreatedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Equivalent to calling the constructor with the same five providers.
    return new OvertimeCreatedPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Skips field injection entirely; the error handler, app manager and application must be set
   * separately before the presenter relies on them.
   */
  public static OvertimeCreatedPresenter newOvertimeCreatedPresenter(
      OvertimeCreatedContract.Model model, OvertimeCreatedContract.View rootView) {
    return new OvertimeCreatedPresenter(model, rootView);
  }
}
