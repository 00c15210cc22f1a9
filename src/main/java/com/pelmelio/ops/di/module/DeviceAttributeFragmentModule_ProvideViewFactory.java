/*
 * Returns the DeviceAttributeFragmentContract.View held by DeviceAttributeFragmentModule. get,
 * provideInstance and proxyProvideView chain to module.provideView, which gives back the view
 * field set by the module constructor, so every call returns that one object.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceAttributeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAttributeFragmentModule_ProvideViewFactory implements Factory<DeviceAttributeFragmentContract.View> {
  private final DeviceAttributeFragmentModule module;

  public DeviceAttributeFragmentModule_ProvideViewFactory(DeviceAttributeFragmentModule module) {
    this.module = module;
  }

  @Override
  public DeviceAttributeFragmentContract.View get() {
    return provideInstance(module);
  }

  public static DeviceAttributeFragmentContract.View provideInstance(
      DeviceAttributeFragmentModule module) {
    return proxyProvideView(module);
  }

  public static DeviceAttributeFragmentModule_ProvideViewFactory create(
      DeviceAttributeFragmentModule module) {
    return new DeviceAttributeFragmentModule_ProvideViewFactory(module);
  }

  public static DeviceAttributeFragmentContract.View proxyProvideView(
      DeviceAttributeFragmentModule instance) {
    // If the module was constructed with a null view, injection fails here with
    // NullPointerException and the message below rather than passing null on.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
