/*
 * Hands out the XjWhDetailFragmentContract.View stored in an XjWhDetailFragmentModule. get() goes
 * through provideInstance to proxyProvideView, which calls the module's provideView. create builds
 * the factory from a module, and only the module is kept.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.XjWhDetailFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XjWhDetailFragmentModule_ProvideViewFactory
    implements Factory<XjWhDetailFragmentContract.View> {
  private final XjWhDetailFragmentModule module;

  public XjWhDetailFragmentModule_ProvideViewFactory(XjWhDetailFragmentModule module) {
    this.module = module;
  }

  @Override
  public XjWhDetailFragmentContract.View get() {
    return provideInstance(module);
  }

  public static XjWhDetailFragmentContract.View provideInstance(XjWhDetailFragmentModule module) {
    return proxyProvideView(module);
  }

  public static XjWhDetailFragmentModule_ProvideViewFactory create(
      XjWhDetailFragmentModule module) {
    return new XjWhDetailFragmentModule_ProvideViewFactory(module);
  }

  public static XjWhDetailFragmentContract.View proxyProvideView(
      XjWhDetailFragmentModule instance) {
    // A null view raises a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
