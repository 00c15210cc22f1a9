/*
 * Fills the three injected fields of an existing ChangeDeviceListPresenter. injectMembers takes
 * one value from each stored provider and assigns them in the order error handler, app manager,
 * application. Each static inject method does a single field assignment, and the factory calls the
 * same methods, so both paths write the same fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeDeviceListPresenter_MembersInjector
        implements MembersInjector<ChangeDeviceListPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public ChangeDeviceListPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Only wraps the providers. No provider is called until injectMembers runs.
     */
    public static MembersInjector<ChangeDeviceListPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new ChangeDeviceListPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Each call reads the providers again, so injecting a second instance may receive different
     * values if a provider is not scoped.
     */
    @Override
    public void injectMembers(ChangeDeviceListPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Static so the factory can pass a value it has already resolved. It writes the
     * package-visible field directly, which only works from within the presenter's package.
     */
    public static void injectMErrorHandler(
            ChangeDeviceListPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(
            ChangeDeviceListPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(
            ChangeDeviceListPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
