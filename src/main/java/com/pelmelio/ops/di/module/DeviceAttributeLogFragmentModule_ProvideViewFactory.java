/*
 * Supplies the DeviceAttributeLogFragmentContract.View held by DeviceAttributeLogFragmentModule.
 * Each get passes through provideInstance and proxyProvideView to module.provideView, which
 * returns the view field set by the module constructor, so all calls return the same object.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DeviceAttributeLogFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAttributeLogFragmentModule_ProvideViewFactory implements Factory<DeviceAttributeLogFragmentContract.View> {
  private final DeviceAttributeLogFragmentModule module;

  public DeviceAttributeLogFragmentModule_ProvideViewFactory(
      DeviceAttributeLogFragmentModule module) {
    this.module = module;
  }

  @Override
  public DeviceAttributeLogFragmentContract.View get() {
    return provideInstance(module);
  }

  public static DeviceAttributeLogFragmentContract.View provideInstance(
      DeviceAttributeLogFragmentModule module) {
    return proxyProvideView(module);
  }

  public static DeviceAttributeLogFragmentModule_ProvideViewFactory create(
      DeviceAttributeLogFragmentModule module) {
    // Equivalent to the public constructor; both simply keep the module reference.
    return new DeviceAttributeLogFragmentModule_ProvideViewFactory(module);
  }

  public static DeviceAttributeLogFragmentContract.View proxyProvideView(
      DeviceAttributeLogFragmentModule instance) {
    // A module built with a null view makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
