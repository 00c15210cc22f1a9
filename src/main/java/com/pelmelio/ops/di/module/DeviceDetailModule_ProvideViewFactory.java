/*
 * Supplies DeviceDetailContract.View by returning the view the DeviceDetailModule was constructed
 * with. The call goes through provideInstance and proxyProvideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailModule_ProvideViewFactory implements Factory<DeviceDetailContract.View> {
  private final DeviceDetailModule module;

  public DeviceDetailModule_ProvideViewFactory(DeviceDetailModule module) {
    this.module = module;
  }

  @Override
  public DeviceDetailContract.View get() {
    return provideInstance(module);
  }

  public static DeviceDetailContract.View provideInstance(DeviceDetailModule module) {
    return proxyProvideView(module);
  }

  public static DeviceDetailModule_ProvideViewFactory create(DeviceDetailModule module) {
    return new DeviceDetailModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DeviceDetailModule#provideView()}. */
  public static DeviceDetailContract.View proxyProvideView(DeviceDetailModule instance) {
    // Injection fails here with NullPointerException if the module was given a null view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
