/*
 * Builds ChangeDeviceListPresenter instances for Dagger from five stored providers. Each get()
 * asks every provider for a value, passes the model and view to the presenter's constructor, then
 * sets the error handler, app manager and application fields through
 * ChangeDeviceListPresenter_MembersInjector. Because constructor injection comes first, those
 * three fields are still unset while the constructor body runs. The static create and
 * newChangeDeviceListPresenter methods let callers build the factory itself, or a bare presenter
 * with no field injection.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.ChangeDeviceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeDeviceListPresenter_Factory
        implements Factory<ChangeDeviceListPresenter> {
    /**
     * Providers are stored instead of values, so each get() call resolves its dependencies at the
     * moment it runs.
     */
    private final Provider<ChangeDeviceListContract.Model> modelProvider;

    private final Provider<ChangeDeviceListContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public ChangeDeviceListPresenter_Factory(
            Provider<ChangeDeviceListContract.Model> modelProvider,
            Provider<ChangeDeviceListContract.View> rootViewProvider,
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
     * Delegates to the static provideInstance, so code that holds only the providers can run the
     * same construction steps without a factory instance.
     */
    @Override
    public ChangeDeviceListPresenter get() {
        return provideInstance(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mAppManagerProvider,
                mApplicationProvider);
    }

    public static ChangeDeviceListPresenter provideInstance(
            Provider<ChangeDeviceListContract.Model> modelProvider,
            Provider<ChangeDeviceListContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        // The model and view providers are called before any of the three field providers, and in
        // that order.
        ChangeDeviceListPresenter instance =
                new ChangeDeviceListPresenter(modelProvider.get(), rootViewProvider.get());
        // Fields are set in a fixed order: error handler, app manager, application. Each helper
        // assigns one package-visible field directly.
        ChangeDeviceListPresenter_MembersInjector.injectMErrorHandler(
                instance, mErrorHandlerProvider.get());
        ChangeDeviceListPresenter_MembersInjector.injectMAppManager(
                instance, mAppManagerProvider.get());
        ChangeDeviceListPresenter_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        // By this point all five dependencies are in place on the returned presenter.
        return instance;
    }

    public static ChangeDeviceListPresenter_Factory create(
            Provider<ChangeDeviceListContract.Model> modelProvider,
            Provider<ChangeDeviceListContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new ChangeDeviceListPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mAppManagerProvider,
                mApplicationProvider);
    }

    /**
     * Builds the presenter from values that are already resolved and skips field injection.
     * mErrorHandler, mAppManager and mApplication stay null unless the caller sets them
     * afterwards.
     */
    public static ChangeDeviceListPresenter newChangeDeviceListPresenter(
            ChangeDeviceListContract.Model model, ChangeDeviceListContract.View rootView) {
        return new ChangeDeviceListPresenter(model, rootView);
    }
}
