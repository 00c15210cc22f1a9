/*
 * Supplies the DeviceScrapActivityContract.View held by a DeviceScrapActivityModule; get,
 * provideInstance and proxyProvideView forward in turn to the module's provideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceScrapActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceScrapActivityModule_ProvideViewFactory
    implements Factory<DeviceScrapActivityContract.View> {
  private final DeviceScrapActivityModule module;

  public DeviceScrapActivityModule_ProvideViewFactory(DeviceScrapActivityModule module) {
    this.module = module;
  }

  @Override
  public DeviceScrapActivityContract.View get() {
    return provideInstance(module);
  }

  public static DeviceScrapActivityContract.View provideInstance(DeviceScrapActivityModule module) {
    return proxyProvideView(module);
  }

  /**
   * Wraps the module without reading it.
   */
  public static DeviceScrapActivityModule_ProvideViewFactory create(DeviceScrapActivityModule module) {
    return new DeviceScrapActivityModule_ProvideViewFactory(module);
  }

  public static DeviceScrapActivityContract.View proxyProvideView(DeviceScrapActivityModule instance) {
    // The view stored at module construction is returned as is; a null one makes checkNotNull
    // throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
