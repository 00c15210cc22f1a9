/*
 * Supplies RecyclerView.LayoutManager for Dagger by calling the static
 * FaultInquiryModule.provideLayoutManager with the View taken from viewProvider. No module is
 * held, because that method does not read module state.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.FaultInquiryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaultInquiryModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    /**
     * Source of the fault inquiry View, which is read once per get().
     */
    private final Provider<FaultInquiryContract.View> viewProvider;

    public FaultInquiryModule_ProvideLayoutManagerFactory(Provider<FaultInquiryContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(viewProvider);
    }

    public static RecyclerView.LayoutManager provideInstance(Provider<FaultInquiryContract.View> viewProvider) {
        // Each call reaches the module method, which builds a new LinearLayoutManager.
        return proxyProvideLayoutManager(viewProvider.get());
    }

    public static FaultInquiryModule_ProvideLayoutManagerFactory create(Provider<FaultInquiryContract.View> viewProvider) {
        return new FaultInquiryModule_ProvideLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(FaultInquiryContract.View view) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(FaultInquiryModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
