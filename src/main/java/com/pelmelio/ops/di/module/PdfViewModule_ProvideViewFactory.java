/*
 * Supplies PdfViewContract.View by reading the view stored in a PdfViewModule through provideView.
 * Each get call runs get, then provideInstance, then proxyProvideView. The last step turns a null
 * view into a NullPointerException instead of returning it.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.PdfViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewModule_ProvideViewFactory
        implements Factory<PdfViewContract.View> {

    /**
     * Holds the module whose stored view is returned on every get.
     */
    private final PdfViewModule module;

    public PdfViewModule_ProvideViewFactory(PdfViewModule module) {
        this.module = module;
    }

    @Override
    public PdfViewContract.View get() {
        return provideInstance(module);
    }

    public static PdfViewContract.View provideInstance(PdfViewModule module) {
        return proxyProvideView(module);
    }

    public static PdfViewModule_ProvideViewFactory create(PdfViewModule module) {
        return new PdfViewModule_ProvideViewFactory(module);
    }

    public static PdfViewContract.View proxyProvideView(PdfViewModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
