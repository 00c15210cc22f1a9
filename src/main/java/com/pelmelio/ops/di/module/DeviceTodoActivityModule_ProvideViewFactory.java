/*
 * Hands out the DeviceTodoActivityContract.View held by a DeviceTodoActivityModule. get() passes
 * through provideInstance and proxyProvideView to the module's provideView, and a null result is
 * refused. Nothing is cached here, so each get() asks the module again.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceTodoActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceTodoActivityModule_ProvideViewFactory implements Factory<DeviceTodoActivityContract.View>{
    private final DeviceTodoActivityModule module;

    public DeviceTodoActivityModule_ProvideViewFactory(DeviceTodoActivityModule module) {
        this.module = module;
    }

    @Override
    public DeviceTodoActivityContract.View get() {
        return provideInstance(module);
    }

    public static DeviceTodoActivityContract.View provideInstance(DeviceTodoActivityModule module) {
        return proxyProvideView(module);
    }

    public static DeviceTodoActivityModule_ProvideViewFactory create(DeviceTodoActivityModule module) {
        return new DeviceTodoActivityModule_ProvideViewFactory(module);
    }

    /**
     * If provideView returns null, this throws a NullPointerException with the message below
     * instead of returning null.
     */
    public static DeviceTodoActivityContract.View proxyProvideView(DeviceTodoActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
