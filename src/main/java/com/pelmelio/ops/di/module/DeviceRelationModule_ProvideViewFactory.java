/*
 * Supplies the DeviceRelationContract.View that the DeviceRelationModule was built with,
 * forwarding get through provideInstance to proxyProvideView and the module's provideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceRelationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceRelationModule_ProvideViewFactory
    implements Factory<DeviceRelationContract.View> {
  private final DeviceRelationModule module;

  public DeviceRelationModule_ProvideViewFactory(DeviceRelationModule module) {
    this.module = module;
  }

  @Override
  public DeviceRelationContract.View get() {
    return provideInstance(module);
  }

  public static DeviceRelationContract.View provideInstance(DeviceRelationModule module) {
    return proxyProvideView(module);
  }

  /**
   * Only stores the module.
   */
  public static DeviceRelationModule_ProvideViewFactory create(DeviceRelationModule module) {
    return new DeviceRelationModule_ProvideViewFactory(module);
  }

  public static DeviceRelationContract.View proxyProvideView(DeviceRelationModule instance) {
    // Returns the module's view as is; if it was constructed with null, this throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
