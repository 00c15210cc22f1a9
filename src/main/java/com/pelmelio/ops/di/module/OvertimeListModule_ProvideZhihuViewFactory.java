/*
 * Supplies the OvertimeListContract.View for dependency injection by calling the module's
 * provideZhihuView method. Both get and provideInstance go through proxyProvideZhihuView, which
 * rejects a null result, so each call returns whatever view the module holds at that moment.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvertimeListModule_ProvideZhihuViewFactory
        implements Factory<OvertimeListContract.View> {
    /**
     * Module whose provideZhihuView is called on every get; the factory keeps no cached copy of
     * the view.
     */
    private final OvertimeListModule module;

    public OvertimeListModule_ProvideZhihuViewFactory(OvertimeListModule module) {
        this.module = module;
    }

    @Override
    public OvertimeListContract.View get() {
        return provideInstance(module);
    }

    public static OvertimeListContract.View provideInstance(OvertimeListModule module) {
        return proxyProvideZhihuView(module);
    }

    public static OvertimeListModule_ProvideZhihuViewFactory create(OvertimeListModule module) {
        return new OvertimeListModule_ProvideZhihuViewFactory(module);
    }

    /**
     * Throws a NullPointerException carrying the message below if the module returns null.
     */
    public static OvertimeListContract.View proxyProvideZhihuView(OvertimeListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideZhihuView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
