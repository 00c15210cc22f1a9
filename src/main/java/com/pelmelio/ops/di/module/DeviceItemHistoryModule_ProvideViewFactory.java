/*
 * Supplies DeviceItemHistoryContract.View by returning the view held by the
 * DeviceItemHistoryModule. get() goes through provideInstance and proxyProvideView, which needs
 * nothing but the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceItemHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceItemHistoryModule_ProvideViewFactory implements Factory<DeviceItemHistoryContract.View> {
  private final DeviceItemHistoryModule module;

  public DeviceItemHistoryModule_ProvideViewFactory(DeviceItemHistoryModule module) {
    this.module = module;
  }

  @Override
  public DeviceItemHistoryContract.View get() {
    return provideInstance(module);
  }

  public static DeviceItemHistoryContract.View provideInstance(DeviceItemHistoryModule module) {
    return proxyProvideView(module);
  }

  public static DeviceItemHistoryModule_ProvideViewFactory create(DeviceItemHistoryModule module) {
    return new DeviceItemHistoryModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DeviceItemHistoryModule#provideView()}. */
  public static DeviceItemHistoryContract.View proxyProvideView(DeviceItemHistoryModule instance) {
    // A module built with a null view makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
