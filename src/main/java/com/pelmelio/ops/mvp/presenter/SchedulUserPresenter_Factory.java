/*
 * Builds SchedulUserPresenter objects for Dagger. The model and view go to the constructor, then
 * the error handler, app manager and Application are set as fields through the static setters of
 * SchedulUserPresenter_MembersInjector. get() delegates to provideInstance, which asks every
 * provider once and returns a new presenter on each call. newSchedulUserPresenter runs only the
 * constructor and sets none of the fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.SchedulUserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchedulUserPresenter_Factory implements Factory<SchedulUserPresenter> {
    private final Provider<SchedulUserContract.Model> modelProvider;

    private final Provider<SchedulUserContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public SchedulUserPresenter_Factory(Provider<SchedulUserContract.Model> modelProvider, Provider<SchedulUserContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SchedulUserPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    public static SchedulUserPresenter provideInstance(Provider<SchedulUserContract.Model> modelProvider, Provider<SchedulUserContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        // Constructor first, then field injection, so the three fields are still unset while the
        // presenter's and base class constructors run.
        SchedulUserPresenter instance = new SchedulUserPresenter(modelProvider.get(), rootViewProvider.get());
        SchedulUserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        SchedulUserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        SchedulUserPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is fetched until get() is called.
     */
    public static SchedulUserPresenter_Factory create(Provider<SchedulUserContract.Model> modelProvider, Provider<SchedulUserContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        return new SchedulUserPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Builds a presenter from model and view alone; its mErrorHandler, mAppManager and
     * mApplication stay null until set, e.g. by the members injector.
     */
    public static SchedulUserPresenter newSchedulUserPresenter(SchedulUserContract.Model model, SchedulUserContract.View rootView) {
        return new SchedulUserPresenter(model, rootView);
    }
}
