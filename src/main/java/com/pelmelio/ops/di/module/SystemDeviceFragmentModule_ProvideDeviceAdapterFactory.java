/*
 * Supplies an AddressDeviceAdapter from SystemDeviceFragmentModule.provideDeviceAdapter, which
 * builds a new one on each call, so each get() on this factory yields a distinct adapter. The
 * instance get() and the static provideInstance both end in proxyProvideDeviceAdapter, which wraps
 * the call in a null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemDeviceFragmentModule_ProvideDeviceAdapterFactory
    implements Factory<AddressDeviceAdapter> {
  /**
   * This must be non-null, because proxyProvideDeviceAdapter calls a method on it without
   * checking.
   */
  private final SystemDeviceFragmentModule module;

  public SystemDeviceFragmentModule_ProvideDeviceAdapterFactory(
      SystemDeviceFragmentModule module) {
    this.module = module;
  }

  @Override
  public AddressDeviceAdapter get() {
    return provideInstance(module);
  }

  public static AddressDeviceAdapter provideInstance(SystemDeviceFragmentModule module) {
    return proxyProvideDeviceAdapter(module);
  }

  public static SystemDeviceFragmentModule_ProvideDeviceAdapterFactory create(
      SystemDeviceFragmentModule module) {
    return new SystemDeviceFragmentModule_ProvideDeviceAdapterFactory(module);
  }

  public static AddressDeviceAdapter proxyProvideDeviceAdapter(
      SystemDeviceFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
