/*
 * Returns the XjWhDetailActityContract.View held by an XjWhDetailActityModule. get() runs
 * provideInstance, then proxyProvideView, which calls provideView on the stored module and checks
 * the result for null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.XjWhDetailActityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XjWhDetailActityModule_ProvideViewFactory
    implements Factory<XjWhDetailActityContract.View> {
  private final XjWhDetailActityModule module;

  public XjWhDetailActityModule_ProvideViewFactory(XjWhDetailActityModule module) {
    this.module = module;
  }

  @Override
  public XjWhDetailActityContract.View get() {
    return provideInstance(module);
  }

  public static XjWhDetailActityContract.View provideInstance(XjWhDetailActityModule module) {
    return proxyProvideView(module);
  }

  public static XjWhDetailActityModule_ProvideViewFactory create(XjWhDetailActityModule module) {
    return new XjWhDetailActityModule_ProvideViewFactory(module);
  }

  public static XjWhDetailActityContract.View proxyProvideView(XjWhDetailActityModule instance) {
    // A null view stops injection with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
