/*
 * Exposes the view held by AboutUsActivityModule through Dagger's Factory. get() delegates through
 * provideInstance to proxyProvideView, which calls provideView on the module and fails on null.
 * Only the module instance is needed, since the view was fixed when the module was built.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.AboutUsActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsActivityModule_ProvideViewFactory
        implements Factory<AboutUsActivityContract.View> {
    private final AboutUsActivityModule module;

    public AboutUsActivityModule_ProvideViewFactory(AboutUsActivityModule module) {
        this.module = module;
    }

    @Override
    public AboutUsActivityContract.View get() {
        return provideInstance(module);
    }

    public static AboutUsActivityContract.View provideInstance(AboutUsActivityModule module) {
        return proxyProvideView(module);
    }

    public static AboutUsActivityModule_ProvideViewFactory create(AboutUsActivityModule module) {
        return new AboutUsActivityModule_ProvideViewFactory(module);
    }

    public static AboutUsActivityContract.View proxyProvideView(AboutUsActivityModule instance) {
        // If the module was constructed with a null view, resolving it throws NullPointerException
        // here.
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
