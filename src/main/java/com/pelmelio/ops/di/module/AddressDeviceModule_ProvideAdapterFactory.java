/*
 * Turns AddressDeviceModule.provideAdapter into a Factory<AddressAdapter>. get() goes through
 * provideInstance to proxyProvideAdapter, which calls the module and rejects null. Each call
 * yields a new AddressAdapter, since the module method constructs one and this class keeps no
 * copy.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.AddressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressDeviceModule_ProvideAdapterFactory
    implements Factory<AddressAdapter> {
  private final AddressDeviceModule module;

  public AddressDeviceModule_ProvideAdapterFactory(AddressDeviceModule module) {
    this.module = module;
  }

  @Override
  public AddressAdapter get() {
    return provideInstance(module);
  }

  public static AddressAdapter provideInstance(AddressDeviceModule module) {
    return proxyProvideAdapter(module);
  }

  public static AddressDeviceModule_ProvideAdapterFactory create(AddressDeviceModule module) {
    return new AddressDeviceModule_ProvideAdapterFactory(module);
  }

  public static AddressAdapter proxyProvideAdapter(AddressDeviceModule instance) {
    // A null adapter fails here with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
