/*
 * Supplies the DeviceDetaiModelAdapter binding. get() calls the module's provideTwoAdapter, which
 * builds a new adapter each time. The factory itself caches nothing, so sharing one adapter
 * depends on the component's scoping.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiModelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailModule_ProvideTwoAdapterFactory implements Factory<DeviceDetaiModelAdapter> {
  private final DeviceDetailModule module;

  public DeviceDetailModule_ProvideTwoAdapterFactory(DeviceDetailModule module) {
    this.module = module;
  }

  @Override
  public DeviceDetaiModelAdapter get() {
    return provideInstance(module);
  }

  public static DeviceDetaiModelAdapter provideInstance(DeviceDetailModule module) {
    return proxyProvideTwoAdapter(module);
  }

  public static DeviceDetailModule_ProvideTwoAdapterFactory create(DeviceDetailModule module) {
    return new DeviceDetailModule_ProvideTwoAdapterFactory(module);
  }

  /** Proxies {@link DeviceDetailModule#provideTwoAdapter()}. */
  public static DeviceDetaiModelAdapter proxyProvideTwoAdapter(DeviceDetailModule instance) {
    // A null adapter from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideTwoAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
