/*
 * Supplies DeviceItemRecordingContract.View by returning the view held by the
 * DeviceItemRecordingModule. get() delegates through provideInstance to proxyProvideView, and the
 * module is the factory's only dependency.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceItemRecordingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceItemRecordingModule_ProvideViewFactory implements Factory<DeviceItemRecordingContract.View> {
  private final DeviceItemRecordingModule module;

  public DeviceItemRecordingModule_ProvideViewFactory(DeviceItemRecordingModule module) {
    this.module = module;
  }

  @Override
  public DeviceItemRecordingContract.View get() {
    return provideInstance(module);
  }

  public static DeviceItemRecordingContract.View provideInstance(DeviceItemRecordingModule module) {
    return proxyProvideView(module);
  }

  public static DeviceItemRecordingModule_ProvideViewFactory create(DeviceItemRecordingModule module) {
    return new DeviceItemRecordingModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DeviceItemRecordingModule#provideView()}. */
  public static DeviceItemRecordingContract.View proxyProvideView(DeviceItemRecordingModule instance) {
    // If the module was constructed with a null view, this throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
