/*
 * Supplies the DeviceDetaiParameterAdapter binding by delegating get() to the module's
 * provideOneAdapter, which creates a new adapter on each call. Any reuse of a single adapter comes
 * from the scope the component applies, not from this class.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiParameterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailModule_ProvideOneAdapterFactory implements Factory<DeviceDetaiParameterAdapter> {
  private final DeviceDetailModule module;

  public DeviceDetailModule_ProvideOneAdapterFactory(DeviceDetailModule module) {
    this.module = module;
  }

  @Override
  public DeviceDetaiParameterAdapter get() {
    return provideInstance(module);
  }

  public static DeviceDetaiParameterAdapter provideInstance(DeviceDetailModule module) {
    return proxyProvideOneAdapter(module);
  }

  public static DeviceDetailModule_ProvideOneAdapterFactory create(DeviceDetailModule module) {
    return new DeviceDetailModule_ProvideOneAdapterFactory(module);
  }

  /** Proxies {@link DeviceDetailModule#provideOneAdapter()}. */
  public static DeviceDetaiParameterAdapter proxyProvideOneAdapter(DeviceDetailModule instance) {
    // A null adapter is refused with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideOneAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
