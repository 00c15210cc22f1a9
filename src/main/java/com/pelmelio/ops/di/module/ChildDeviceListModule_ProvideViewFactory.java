/*
 * Supplies the ChildDeviceListContract.View kept in a ChildDeviceListModule by way of get(),
 * provideInstance and proxyProvideView, which reads provideView and checks the result.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildDeviceListModule_ProvideViewFactory implements Factory<ChildDeviceListContract.View> {
  private final ChildDeviceListModule module;

  public ChildDeviceListModule_ProvideViewFactory(ChildDeviceListModule module) {
    this.module = module;
  }

  @Override
  public ChildDeviceListContract.View get() {
    return provideInstance(module);
  }

  public static ChildDeviceListContract.View provideInstance(ChildDeviceListModule module) {
    return proxyProvideView(module);
  }

  public static ChildDeviceListModule_ProvideViewFactory create(ChildDeviceListModule module) {
    return new ChildDeviceListModule_ProvideViewFactory(module);
  }

  public static ChildDeviceListContract.View proxyProvideView(ChildDeviceListModule instance) {
    // provideView returns the constructor argument, so a module built with a null view throws
    // NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
