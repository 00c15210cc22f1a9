/*
 * Sets the error handler, app manager and application fields of an ArchivedListPresenter from
 * providers kept since construction. injectMembers resolves each provider at call time and writes
 * the value through a static setter. ArchivedListPresenter_Factory calls those same setters after
 * constructing the presenter, so both paths fill the fields the same way.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({ "cast", "unchecked", "rawtypes" })
public final class ArchivedListPresenter_MembersInjector implements MembersInjector<ArchivedListPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;

    public ArchivedListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ArchivedListPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        return new ArchivedListPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ArchivedListPresenter instance) {
        // Providers are resolved here, with one get() per field for each injected instance, in the
        // order error handler, app manager, application.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    // Assigns the package-visible field directly, so this class has to share the presenter's
    // package.
    public static void injectMErrorHandler(ArchivedListPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(ArchivedListPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(ArchivedListPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
