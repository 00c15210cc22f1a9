/*
 * Sets the three field-injected dependencies of a SchedulUserPresenter after it has been
 * constructed. injectMembers fetches one value from each provider per call and passes it to a
 * static setter. SchedulUserPresenter_Factory calls the same static setters with values it fetched
 * itself, so both routes assign the fields the same way. The setters write the package-private
 * fields directly and pass values through without checking them, null included.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchedulUserPresenter_MembersInjector implements MembersInjector<SchedulUserPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public SchedulUserPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SchedulUserPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        return new SchedulUserPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SchedulUserPresenter instance) {
        // Same order as the factory: error handler, app manager, then Application; every provider
        // is asked again on each call.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMErrorHandler(SchedulUserPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(SchedulUserPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(SchedulUserPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
