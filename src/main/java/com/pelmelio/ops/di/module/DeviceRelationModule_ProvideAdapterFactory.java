/*
 * Supplies a DeviceDetaiRelationAdapter by calling the module's provideAdapter through get,
 * provideInstance and proxyProvideAdapter. The factory itself does not cache, so each get here
 * constructs a new adapter; sharing one adapter has to come from whatever wraps this factory.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiRelationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceRelationModule_ProvideAdapterFactory
    implements Factory<DeviceDetaiRelationAdapter> {
  private final DeviceRelationModule module;

  public DeviceRelationModule_ProvideAdapterFactory(DeviceRelationModule module) {
    this.module = module;
  }

  @Override
  public DeviceDetaiRelationAdapter get() {
    return provideInstance(module);
  }

  public static DeviceDetaiRelationAdapter provideInstance(DeviceRelationModule module) {
    return proxyProvideAdapter(module);
  }

  public static DeviceRelationModule_ProvideAdapterFactory create(DeviceRelationModule module) {
    return new DeviceRelationModule_ProvideAdapterFactory(module);
  }

  public static DeviceDetaiRelationAdapter proxyProvideAdapter(DeviceRelationModule instance) {
    // provideAdapter constructs the adapter with new, so this null check cannot fail as the module
    // stands.
    return Preconditions.checkNotNull(
        instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
