/*
 * Supplies AddressDeviceAdapter through Factory. get() calls provideInstance, then
 * proxyProvideDeviceAdapter, which asks the module for a new adapter and throws on null. create is
 * how a component obtains this factory for a given module, and the class holds only that module
 * and no cached adapter.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressDeviceModule_ProvideDeviceAdapterFactory
    implements Factory<AddressDeviceAdapter> {
  private final AddressDeviceModule module;

  public AddressDeviceModule_ProvideDeviceAdapterFactory(AddressDeviceModule module) {
    this.module = module;
  }

  @Override
  public AddressDeviceAdapter get() {
    return provideInstance(module);
  }

  public static AddressDeviceAdapter provideInstance(AddressDeviceModule module) {
    return proxyProvideDeviceAdapter(module);
  }

  public static AddressDeviceModule_ProvideDeviceAdapterFactory create(
      AddressDeviceModule module) {
    return new AddressDeviceModule_ProvideDeviceAdapterFactory(module);
  }

  public static AddressDeviceAdapter proxyProvideDeviceAdapter(AddressDeviceModule instance) {
    // Null from the module stops injection with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideDeviceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
