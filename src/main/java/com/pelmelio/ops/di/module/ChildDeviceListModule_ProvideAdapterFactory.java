/*
 * Supplies an AddressDeviceAdapter by calling ChildDeviceListModule.provideAdapter: get() forwards
 * to provideInstance, then proxyProvideAdapter calls the module and checks the result. Each get()
 * here returns a new adapter, since provideAdapter constructs one per call.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildDeviceListModule_ProvideAdapterFactory implements Factory<AddressDeviceAdapter> {
  private final ChildDeviceListModule module;

  public ChildDeviceListModule_ProvideAdapterFactory(ChildDeviceListModule module) {
    this.module = module;
  }

  @Override
  public AddressDeviceAdapter get() {
    return provideInstance(module);
  }

  public static AddressDeviceAdapter provideInstance(ChildDeviceListModule module) {
    return proxyProvideAdapter(module);
  }

  public static ChildDeviceListModule_ProvideAdapterFactory create(ChildDeviceListModule module) {
    return new ChildDeviceListModule_ProvideAdapterFactory(module);
  }

  public static AddressDeviceAdapter proxyProvideAdapter(ChildDeviceListModule instance) {
    // provideAdapter uses new, so this null check cannot fail for it.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
