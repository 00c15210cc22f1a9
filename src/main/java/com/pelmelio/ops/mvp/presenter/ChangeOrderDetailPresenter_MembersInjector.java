package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of ChangeOrderDetailPresenter on an instance that has already been
 * built.
 */
public final class ChangeOrderDetailPresenter_MembersInjector
        implements MembersInjector<ChangeOrderDetailPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public ChangeOrderDetailPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ChangeOrderDetailPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new ChangeOrderDetailPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Calls every provider each time, so injecting again replaces the earlier values.
     */
    @Override
    public void injectMembers(ChangeOrderDetailPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Direct field write; the field must not become private.
     */
    public static void injectMErrorHandler(
            ChangeOrderDetailPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(
            ChangeOrderDetailPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(
            ChangeOrderDetailPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
