/*
 * Supplies a SystemAdapter by calling SystemDeviceFragmentModule.provideAdapter, which builds a
 * fresh adapter each time. This factory keeps no instance, so two get() calls on it give two
 * different adapters.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.SystemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemDeviceFragmentModule_ProvideAdapterFactory implements Factory<SystemAdapter> {
  private final SystemDeviceFragmentModule module;

  public SystemDeviceFragmentModule_ProvideAdapterFactory(SystemDeviceFragmentModule module) {
    this.module = module;
  }

  @Override
  public SystemAdapter get() {
    return provideInstance(module);
  }

  public static SystemAdapter provideInstance(SystemDeviceFragmentModule module) {
    return proxyProvideAdapter(module);
  }

  public static SystemDeviceFragmentModule_ProvideAdapterFactory create(
      SystemDeviceFragmentModule module) {
    return new SystemDeviceFragmentModule_ProvideAdapterFactory(module);
  }

  /**
   * The null check cannot fail here because provideAdapter returns a new object, but it keeps the
   * non-null contract for every caller.
   */
  public static SystemAdapter proxyProvideAdapter(SystemDeviceFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
