/*
 * Supplies AddressDeviceHeaderAdapter through Factory. get() runs provideInstance, which runs
 * proxyProvideDeviceHeaderAdapter, which calls the module method and rejects null. The module
 * constructs a fresh adapter each time and nothing is stored here, so two get() calls return two
 * distinct adapters.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceHeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressDeviceModule_ProvideDeviceHeaderAdapterFactory
    implements Factory<AddressDeviceHeaderAdapter> {
  private final AddressDeviceModule module;

  public AddressDeviceModule_ProvideDeviceHeaderAdapterFactory(AddressDeviceModule module) {
    this.module = module;
  }

  @Override
  public AddressDeviceHeaderAdapter get() {
    return provideInstance(module);
  }

  public static AddressDeviceHeaderAdapter provideInstance(AddressDeviceModule module) {
    return proxyProvideDeviceHeaderAdapter(module);
  }

  public static AddressDeviceModule_ProvideDeviceHeaderAdapterFactory create(
      AddressDeviceModule module) {
    return new AddressDeviceModule_ProvideDeviceHeaderAdapterFactory(module);
  }

  public static AddressDeviceHeaderAdapter proxyProvideDeviceHeaderAdapter(
      AddressDeviceModule instance) {
    // Null from provideDeviceHeaderAdapter throws NullPointerException with this message rather
    // than being handed to the caller.
    return Preconditions.checkNotNull(
        instance.provideDeviceHeaderAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
