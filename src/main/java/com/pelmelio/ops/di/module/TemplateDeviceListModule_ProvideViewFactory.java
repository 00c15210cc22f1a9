/*
 * Returns the view stored in TemplateDeviceListModule on each get(). A module constructed with a
 * null view fails here with a NullPointerException carrying the non-@Nullable message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TemplateDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateDeviceListModule_ProvideViewFactory implements Factory<TemplateDeviceListContract.View> {
  private final TemplateDeviceListModule module;

  public TemplateDeviceListModule_ProvideViewFactory(TemplateDeviceListModule module) {
    this.module = module;
  }

  @Override
  public TemplateDeviceListContract.View get() {
    return provideInstance(module);
  }

  public static TemplateDeviceListContract.View provideInstance(TemplateDeviceListModule module) {
    return proxyProvideView(module);
  }

  public static TemplateDeviceListModule_ProvideViewFactory create(
      TemplateDeviceListModule module) {
    return new TemplateDeviceListModule_ProvideViewFactory(module);
  }

  public static TemplateDeviceListContract.View proxyProvideView(TemplateDeviceListModule instance) {
    // The caller gets the exact view instance the module was built with; nothing is copied or
    // wrapped.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
