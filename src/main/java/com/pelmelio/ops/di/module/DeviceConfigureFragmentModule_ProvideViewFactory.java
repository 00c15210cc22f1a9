/*
 * Supplies the DeviceConfigureFragmentContract.View binding. get() routes through provideInstance
 * to proxyProvideView, which asks the module for its view and refuses null. The binding needs no
 * other dependencies, so only the module is stored.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceConfigureFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceConfigureFragmentModule_ProvideViewFactory implements Factory<DeviceConfigureFragmentContract.View> {
  private final DeviceConfigureFragmentModule module;

  public DeviceConfigureFragmentModule_ProvideViewFactory(DeviceConfigureFragmentModule module) {
    this.module = module;
  }

  @Override
  public DeviceConfigureFragmentContract.View get() {
    return provideInstance(module);
  }

  public static DeviceConfigureFragmentContract.View provideInstance(
      DeviceConfigureFragmentModule module) {
    return proxyProvideView(module);
  }

  public static DeviceConfigureFragmentModule_ProvideViewFactory create(
      DeviceConfigureFragmentModule module) {
    return new DeviceConfigureFragmentModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DeviceConfigureFragmentModule#provideView()}. */
  public static DeviceConfigureFragmentContract.View proxyProvideView(
      DeviceConfigureFragmentModule instance) {
    // If the module was built with a null view, injection fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
