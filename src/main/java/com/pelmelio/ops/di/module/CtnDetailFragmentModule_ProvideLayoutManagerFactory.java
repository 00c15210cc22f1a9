/*
 * Dagger factory for RecyclerView.LayoutManager. It takes a CirculationFragmentContract.View from
 * viewProvider and passes it to CtnDetailFragmentModule.provideLayoutManager, which uses that
 * view's activity as the context. The view is fetched first, then the module builds the manager,
 * then the result is null-checked. This class caches nothing, so each get() repeats the whole
 * chain.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtnDetailFragmentModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final CtnDetailFragmentModule module;
    /**
     * Source of the view whose activity becomes the layout manager's context, queried once per
     * get().
     */
    private final Provider<CirculationFragmentContract.View> viewProvider;

    public CtnDetailFragmentModule_ProvideLayoutManagerFactory(CtnDetailFragmentModule module,
            Provider<CirculationFragmentContract.View> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(module, viewProvider);
    }

    public static RecyclerView.LayoutManager provideInstance(CtnDetailFragmentModule module,
            Provider<CirculationFragmentContract.View> viewProvider) {
        // The view is resolved before the module method runs. If no view can be produced, the
        // module is never called.
        return proxyProvideLayoutManager(module, viewProvider.get());
    }

    public static CtnDetailFragmentModule_ProvideLayoutManagerFactory create(CtnDetailFragmentModule module,
            Provider<CirculationFragmentContract.View> viewProvider) {
        return new CtnDetailFragmentModule_ProvideLayoutManagerFactory(module, viewProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(CtnDetailFragmentModule instance,
            CirculationFragmentContract.View view) {
        // If the module returns null, Dagger throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLayoutManager(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
