/*
 * Supplies the DeviceListContract.View held by a DeviceListModule: get, provideInstance and
 * proxyProvideZhihuView each delegate in turn, and the last calls the module's provideZhihuView
 * and rejects a null result.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListModule_ProvideZhihuViewFactory implements Factory<DeviceListContract.View> {
  private final DeviceListModule module;

  public DeviceListModule_ProvideZhihuViewFactory(DeviceListModule module) {
    this.module = module;
  }

  @Override
  public DeviceListContract.View get() {
    return provideInstance(module);
  }

  public static DeviceListContract.View provideInstance(DeviceListModule module) {
    return proxyProvideZhihuView(module);
  }

  public static DeviceListModule_ProvideZhihuViewFactory create(DeviceListModule module) {
    return new DeviceListModule_ProvideZhihuViewFactory(module);
  }

  public static DeviceListContract.View proxyProvideZhihuView(DeviceListModule instance) {
    // A null from provideZhihuView makes checkNotNull throw a NullPointerException with this
    // message, so callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideZhihuView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
