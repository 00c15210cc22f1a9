/*
 * Builds the LinearLayoutManager binding. get pulls the SchedulingContract.View from viewProvider
 * and passes it to the static SchedulingModule.provideLayoutManager, which creates the manager
 * from the view's activity. Because that method is static, the factory holds only the view
 * provider and no module, and a null result raises a NullPointerException.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.pelmelio.ops.mvp.contract.SchedulingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulingModule_ProvideLayoutManagerFactory
        implements Factory<LinearLayoutManager> {
    /**
     * Called on every get, so each call creates a new LinearLayoutManager around whatever view the
     * provider returns.
     */
    private final Provider<SchedulingContract.View> viewProvider;

    public SchedulingModule_ProvideLayoutManagerFactory(
            Provider<SchedulingContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public LinearLayoutManager get() {
        return provideInstance(viewProvider);
    }

    public static LinearLayoutManager provideInstance(
            Provider<SchedulingContract.View> viewProvider) {
        return proxyProvideLayoutManager(viewProvider.get());
    }

    public static SchedulingModule_ProvideLayoutManagerFactory create(
            Provider<SchedulingContract.View> viewProvider) {
        return new SchedulingModule_ProvideLayoutManagerFactory(viewProvider);
    }

    public static LinearLayoutManager proxyProvideLayoutManager(SchedulingContract.View view) {
        return Preconditions.checkNotNull(
                SchedulingModule.provideLayoutManager(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
