/*
 * Fills the three injected fields of an already built PunchPresenter: the RxErrorHandler, the
 * AppManager and the Application. injectMembers asks each provider for one value per call and
 * passes it to a static setter. The static setters can also be called directly with ready values.
 * They write the presenter's fields directly, so those fields must stay reachable from this
 * package.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PunchPresenter_MembersInjector implements MembersInjector<PunchPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public PunchPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Only wraps the three providers; no value is fetched until injectMembers runs.
     */
    public static MembersInjector<PunchPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        return new PunchPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PunchPresenter instance) {
        // Each call asks every provider again, in field order, so injecting the same presenter
        // twice assigns whatever the providers return at that moment.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMErrorHandler(PunchPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(PunchPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(PunchPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
