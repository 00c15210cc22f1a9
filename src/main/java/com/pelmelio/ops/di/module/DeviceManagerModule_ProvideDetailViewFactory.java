/*
 * Supplies the DeviceManageContract.View stored in a DeviceManagerModule; get passes through
 * provideInstance to proxyProvideDetailView, which reads it via provideDetailView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceManagerModule_ProvideDetailViewFactory implements Factory<DeviceManageContract.View> {
  /**
   * The module whose view is read again on every get.
   */
  private final DeviceManagerModule module;

  public DeviceManagerModule_ProvideDetailViewFactory(DeviceManagerModule module) {
    this.module = module;
  }

  @Override
  public DeviceManageContract.View get() {
    return provideInstance(module);
  }

  public static DeviceManageContract.View provideInstance(DeviceManagerModule module) {
    return proxyProvideDetailView(module);
  }

  public static DeviceManagerModule_ProvideDetailViewFactory create(DeviceManagerModule module) {
    return new DeviceManagerModule_ProvideDetailViewFactory(module);
  }

  public static DeviceManageContract.View proxyProvideDetailView(DeviceManagerModule instance) {
    // If the module was built with a null view, this throws a NullPointerException carrying the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
