/*
 * Supplies the DeviceMtRcListContract.View held by a DeviceMtRcListModule, with get,
 * provideInstance and proxyProvideView forwarding in that order to the module's provideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceMtRcListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceMtRcListModule_ProvideViewFactory
    implements Factory<DeviceMtRcListContract.View> {
  private final DeviceMtRcListModule module;

  public DeviceMtRcListModule_ProvideViewFactory(DeviceMtRcListModule module) {
    this.module = module;
  }

  @Override
  public DeviceMtRcListContract.View get() {
    return provideInstance(module);
  }

  public static DeviceMtRcListContract.View provideInstance(DeviceMtRcListModule module) {
    return proxyProvideView(module);
  }

  /**
   * Only wraps the module; nothing is read from it until get.
   */
  public static DeviceMtRcListModule_ProvideViewFactory create(DeviceMtRcListModule module) {
    return new DeviceMtRcListModule_ProvideViewFactory(module);
  }

  public static DeviceMtRcListContract.View proxyProvideView(DeviceMtRcListModule instance) {
    // Never returns null: a null view from the module makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
