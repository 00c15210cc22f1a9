/*
 * Supplies the DeviceScrapLogFragmentContract.View held by a DeviceScrapLogFragmentModule, passing
 * get through provideInstance and proxyProvideView to the module's provideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceScrapLogFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceScrapLogFragmentModule_ProvideViewFactory
    implements Factory<DeviceScrapLogFragmentContract.View> {
  /**
   * The module is the only state; each get reads its view again.
   */
  private final DeviceScrapLogFragmentModule module;

  public DeviceScrapLogFragmentModule_ProvideViewFactory(DeviceScrapLogFragmentModule module) {
    this.module = module;
  }

  @Override
  public DeviceScrapLogFragmentContract.View get() {
    return provideInstance(module);
  }

  public static DeviceScrapLogFragmentContract.View provideInstance(
      DeviceScrapLogFragmentModule module) {
    return proxyProvideView(module);
  }

  public static DeviceScrapLogFragmentModule_ProvideViewFactory create(
      DeviceScrapLogFragmentModule module) {
    return new DeviceScrapLogFragmentModule_ProvideViewFactory(module);
  }

  public static DeviceScrapLogFragmentContract.View proxyProvideView(
      DeviceScrapLogFragmentModule instance) {
    // Returns the view given at module construction; if that was null, checkNotNull throws a
    // NullPointerException with the message below rather than returning it.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
