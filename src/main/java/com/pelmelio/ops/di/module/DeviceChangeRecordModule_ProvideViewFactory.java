/*
 * Provides the DeviceChangeRecordContract.View held by DeviceChangeRecordModule. get,
 * provideInstance and proxyProvideView chain to the package-private provideView, which returns the
 * field set in the module constructor, so every call yields that same view.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceChangeRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceChangeRecordModule_ProvideViewFactory implements Factory<DeviceChangeRecordContract.View> {
  private final DeviceChangeRecordModule module;

  public DeviceChangeRecordModule_ProvideViewFactory(DeviceChangeRecordModule module) {
    this.module = module;
  }

  @Override
  public DeviceChangeRecordContract.View get() {
    return provideInstance(module);
  }

  public static DeviceChangeRecordContract.View provideInstance(DeviceChangeRecordModule module) {
    return proxyProvideView(module);
  }

  public static DeviceChangeRecordModule_ProvideViewFactory create(
      DeviceChangeRecordModule module) {
    return new DeviceChangeRecordModule_ProvideViewFactory(module);
  }

  public static DeviceChangeRecordContract.View proxyProvideView(DeviceChangeRecordModule instance) {
    // When the module was built with a null view this throws NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
