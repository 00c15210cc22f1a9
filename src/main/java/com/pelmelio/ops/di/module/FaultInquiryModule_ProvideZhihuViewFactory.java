/*
 * Supplies FaultInquiryContract.View for Dagger by reading it back from
 * FaultInquiryModule.provideZhihuView. That method returns the view the module was constructed
 * with.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultInquiryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultInquiryModule_ProvideZhihuViewFactory implements Factory<FaultInquiryContract.View> {
    /**
     * The module owns the view and this factory only forwards to it, so every get() yields that
     * same object.
     */
    private final FaultInquiryModule module;

    public FaultInquiryModule_ProvideZhihuViewFactory(FaultInquiryModule module) {
        this.module = module;
    }

    @Override
    public FaultInquiryContract.View get() {
        return provideInstance(module);
    }

    public static FaultInquiryContract.View provideInstance(FaultInquiryModule module) {
        return proxyProvideZhihuView(module);
    }

    public static FaultInquiryModule_ProvideZhihuViewFactory create(FaultInquiryModule module) {
        return new FaultInquiryModule_ProvideZhihuViewFactory(module);
    }

    public static FaultInquiryContract.View proxyProvideZhihuView(FaultInquiryModule instance) {
        // A module built with a null view makes this throw NullPointerException at injection time.
        return Preconditions.checkNotNull(instance.provideZhihuView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
