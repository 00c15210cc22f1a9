/*
 * Fills the three injected fields of an ArchiveOptionPresenter (error handler, app manager and
 * application) from providers held since construction. injectMembers pulls one value from each
 * provider at call time and writes it through a static setter. Other code can also call those
 * setters directly with ready values.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({ "cast", "unchecked", "rawtypes" })
public final class ArchiveOptionPresenter_MembersInjector implements MembersInjector<ArchiveOptionPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;

    public ArchiveOptionPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ArchiveOptionPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        return new ArchiveOptionPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ArchiveOptionPresenter instance) {
        // The order is error handler, then app manager, then application. Each get() runs here and
        // not in the constructor, so the providers are resolved once for each instance injected.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    // Writes straight into a package-visible field of the presenter, which is why this class has
    // to share the presenter's package.
    public static void injectMErrorHandler(ArchiveOptionPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(ArchiveOptionPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(ArchiveOptionPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
