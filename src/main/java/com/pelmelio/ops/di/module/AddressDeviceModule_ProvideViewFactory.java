/*
 * Returns the fragment's view stored in AddressDeviceModule. get() passes through provideInstance
 * to proxyProvideView, which reads the module's view and throws if it is null. The layout-manager
 * binding takes this view as its input.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.AddressDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressDeviceModule_ProvideViewFactory
    implements Factory<AddressDeviceContract.View> {
  private final AddressDeviceModule module;

  public AddressDeviceModule_ProvideViewFactory(AddressDeviceModule module) {
    this.module = module;
  }

  @Override
  public AddressDeviceContract.View get() {
    return provideInstance(module);
  }

  public static AddressDeviceContract.View provideInstance(AddressDeviceModule module) {
    return proxyProvideView(module);
  }

  public static AddressDeviceModule_ProvideViewFactory create(AddressDeviceModule module) {
    return new AddressDeviceModule_ProvideViewFactory(module);
  }

  public static AddressDeviceContract.View proxyProvideView(AddressDeviceModule instance) {
    // A module built with a null view throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
