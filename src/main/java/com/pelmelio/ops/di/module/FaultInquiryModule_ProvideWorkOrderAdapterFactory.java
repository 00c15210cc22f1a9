/*
 * Supplies WorkOrderAdapter for Dagger by calling FaultInquiryModule.provideWorkOrderAdapter
 * through get(), provideInstance and proxyProvideWorkOrderAdapter. The only dependency it needs is
 * the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultInquiryModule_ProvideWorkOrderAdapterFactory implements Factory<WorkOrderAdapter> {
    private final FaultInquiryModule module;

    public FaultInquiryModule_ProvideWorkOrderAdapterFactory(FaultInquiryModule module) {
        this.module = module;
    }

    @Override
    public WorkOrderAdapter get() {
        return provideInstance(module);
    }

    public static WorkOrderAdapter provideInstance(FaultInquiryModule module) {
        // Each call reaches the module method, which constructs a new adapter, so any sharing of
        // one adapter happens outside this class.
        return proxyProvideWorkOrderAdapter(module);
    }

    public static FaultInquiryModule_ProvideWorkOrderAdapterFactory create(FaultInquiryModule module) {
        return new FaultInquiryModule_ProvideWorkOrderAdapterFactory(module);
    }

    public static WorkOrderAdapter proxyProvideWorkOrderAdapter(FaultInquiryModule instance) {
        // A null adapter throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideWorkOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
