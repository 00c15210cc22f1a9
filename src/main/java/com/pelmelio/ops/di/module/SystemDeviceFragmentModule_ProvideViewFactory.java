/*
 * Supplies the SystemDeviceFragmentContract.View stored in a SystemDeviceFragmentModule.
 * provideView returns the field set by the module's constructor, so every get() hands back that
 * same object. A module built with a null view makes each get() throw NullPointerException with
 * the fixed message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemDeviceFragmentModule_ProvideViewFactory
    implements Factory<SystemDeviceFragmentContract.View> {
  /**
   * Held for the factory's lifetime, which keeps the module and its view reachable.
   */
  private final SystemDeviceFragmentModule module;

  public SystemDeviceFragmentModule_ProvideViewFactory(SystemDeviceFragmentModule module) {
    this.module = module;
  }

  @Override
  public SystemDeviceFragmentContract.View get() {
    return provideInstance(module);
  }

  public static SystemDeviceFragmentContract.View provideInstance(
      SystemDeviceFragmentModule module) {
    return proxyProvideView(module);
  }

  public static SystemDeviceFragmentModule_ProvideViewFactory create(
      SystemDeviceFragmentModule module) {
    return new SystemDeviceFragmentModule_ProvideViewFactory(module);
  }

  public static SystemDeviceFragmentContract.View proxyProvideView(
      SystemDeviceFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
