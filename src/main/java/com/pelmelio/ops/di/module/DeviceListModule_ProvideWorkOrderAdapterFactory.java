/*
 * Supplies the DeviceListAdapter binding by delegating get() to the module's
 * provideWorkOrderAdapter, which creates a new adapter on every call. This class keeps no
 * instance, so any sharing comes from the component's scoping.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.DeviceListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListModule_ProvideWorkOrderAdapterFactory
    implements Factory<DeviceListAdapter> {
  private final DeviceListModule module;

  public DeviceListModule_ProvideWorkOrderAdapterFactory(DeviceListModule module) {
    this.module = module;
  }

  @Override
  public DeviceListAdapter get() {
    return provideInstance(module);
  }

  public static DeviceListAdapter provideInstance(DeviceListModule module) {
    return proxyProvideWorkOrderAdapter(module);
  }

  public static DeviceListModule_ProvideWorkOrderAdapterFactory create(DeviceListModule module) {
    return new DeviceListModule_ProvideWorkOrderAdapterFactory(module);
  }

  /** Proxies {@link DeviceListModule#provideWorkOrderAdapter()}. */
  public static DeviceListAdapter proxyProvideWorkOrderAdapter(DeviceListModule instance) {
    // A null adapter from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
