/*
 * Supplies the CtnDetailFragmentContract.View from the module to the dependency graph. Each get
 * goes through provideInstance and proxyProvideView to module.provideView with no caching here, so
 * the result is whatever provideView returns at that moment.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CtnDetailFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CtnDetailFragmentModule_ProvideViewFactory implements Factory<CtnDetailFragmentContract.View> {
  private final CtnDetailFragmentModule module;

  public CtnDetailFragmentModule_ProvideViewFactory(CtnDetailFragmentModule module) {
    this.module = module;
  }

  @Override
  public CtnDetailFragmentContract.View get() {
    return provideInstance(module);
  }

  public static CtnDetailFragmentContract.View provideInstance(CtnDetailFragmentModule module) {
    return proxyProvideView(module);
  }

  public static CtnDetailFragmentModule_ProvideViewFactory create(CtnDetailFragmentModule module) {
    return new CtnDetailFragmentModule_ProvideViewFactory(module);
  }

  public static CtnDetailFragmentContract.View proxyProvideView(CtnDetailFragmentModule instance) {
    // A null from provideView throws NullPointerException with the message below rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
