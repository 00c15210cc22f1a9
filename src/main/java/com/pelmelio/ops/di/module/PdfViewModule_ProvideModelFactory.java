/*
 * Produces the BaseContract.Model binding for PdfViewModule. On each get it asks modelProvider for
 * an mBaseModel, passes it to the module's provideModel and returns the non-null result. The
 * static create and proxyProvideModel let callers build the factory, or run the same step without
 * an instance.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfViewModule_ProvideModelFactory implements Factory<BaseContract.Model> {

    private final PdfViewModule module;
    /**
     * Queried anew on every get, so whether mBaseModel instances are shared depends on how this
     * provider is scoped.
     */
    private final Provider<mBaseModel> modelProvider;

    public PdfViewModule_ProvideModelFactory(
            PdfViewModule module,
            Provider<mBaseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BaseContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static BaseContract.Model provideInstance(
            PdfViewModule module,
            Provider<mBaseModel> modelProvider) {
        return proxyProvideModel(
                module, modelProvider.get());
    }

    public static PdfViewModule_ProvideModelFactory create(
            PdfViewModule module,
            Provider<mBaseModel> modelProvider) {
        return new PdfViewModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Fails with a NullPointerException carrying the message below if provideModel returns null.
     */
    public static BaseContract.Model proxyProvideModel(
            PdfViewModule instance, mBaseModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
