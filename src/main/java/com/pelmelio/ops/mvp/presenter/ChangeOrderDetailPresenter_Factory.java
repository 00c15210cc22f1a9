package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for ChangeOrderDetailPresenter: constructor injection first, then the three
 * fields.
 */
public final class ChangeOrderDetailPresenter_Factory implements Factory<ChangeOrderDetailPresenter> {
    private final Provider<BaseContract.Model> modelProvider;

    private final Provider<ChangeOrderDetailContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    /**
     * Only stores the providers; nothing is resolved before get().
     */
    public ChangeOrderDetailPresenter_Factory(
            Provider<BaseContract.Model> modelProvider,
            Provider<ChangeOrderDetailContract.View> rootViewProvider,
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
     * Returns a new instance on each call; scoping is the component's job.
     */
    @Override
    public ChangeOrderDetailPresenter get() {
        return provideInstance(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mAppManagerProvider,
                mApplicationProvider);
    }

    public static ChangeOrderDetailPresenter provideInstance(
            Provider<BaseContract.Model> modelProvider,
            Provider<ChangeOrderDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        // The fields are set after construction, so the constructor cannot use mErrorHandler,
        // mAppManager or mApplication.
        ChangeOrderDetailPresenter instance =
                new ChangeOrderDetailPresenter(modelProvider.get(), rootViewProvider.get());
        // Writes the package-private fields directly, which ties the presenter to this package.
        ChangeOrderDetailPresenter_MembersInjector.injectMErrorHandler(
                instance, mErrorHandlerProvider.get());
        ChangeOrderDetailPresenter_MembersInjector.injectMAppManager(
                instance, mAppManagerProvider.get());
        ChangeOrderDetailPresenter_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static creation point used by the component.
     */
    public static ChangeOrderDetailPresenter_Factory create(
            Provider<BaseContract.Model> modelProvider,
            Provider<ChangeOrderDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new ChangeOrderDetailPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mAppManagerProvider,
                mApplicationProvider);
    }

    /**
     * Builds a presenter without field injection; the three fields stay null.
     */
    public static ChangeOrderDetailPresenter newChangeOrderDetailPresenter(
            BaseContract.Model model, ChangeOrderDetailContract.View rootView) {
        return new ChangeOrderDetailPresenter(model, rootView);
    }
}
