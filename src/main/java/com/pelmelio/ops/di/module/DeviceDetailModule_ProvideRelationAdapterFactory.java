/*
 * Supplies the DeviceDetaiRelationAdapter binding by delegating get() through provideInstance to
 * the module's provideRelationAdapter. That method constructs a fresh adapter on every call, and
 * this class keeps no instance between calls.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiRelationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailModule_ProvideRelationAdapterFactory
    implements Factory<DeviceDetaiRelationAdapter> {
  /**
   * This is the only state, since the relation adapter needs no injected dependencies.
   */
  private final DeviceDetailModule module;

  public DeviceDetailModule_ProvideRelationAdapterFactory(DeviceDetailModule module) {
    this.module = module;
  }

  @Override
  public DeviceDetaiRelationAdapter get() {
    return provideInstance(module);
  }

  public static DeviceDetaiRelationAdapter provideInstance(DeviceDetailModule module) {
    return proxyProvideRelationAdapter(module);
  }

  public static DeviceDetailModule_ProvideRelationAdapterFactory create(
      DeviceDetailModule module) {
    return new DeviceDetailModule_ProvideRelationAdapterFactory(module);
  }

  /** Proxies {@link DeviceDetailModule#provideRelationAdapter()}. */
  public static DeviceDetaiRelationAdapter proxyProvideRelationAdapter(
      DeviceDetailModule instance) {
    // Throws NullPointerException with this message if provideRelationAdapter returns null.
    return Preconditions.checkNotNull(
        instance.provideRelationAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
