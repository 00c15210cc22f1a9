/*
 * Exposes the view stored in an OpinionModule as a Dagger Factory; each get() goes through
 * provideInstance and proxyProvideView to module.provideView().
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OpinionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpinionModule_ProvideViewFactory implements Factory<OpinionContract.View> {
  /**
   * Never reassigned, so every get() asks this same module.
   */
  private final OpinionModule module;

  public OpinionModule_ProvideViewFactory(OpinionModule module) {
    this.module = module;
  }

  @Override
  public OpinionContract.View get() {
    return provideInstance(module);
  }

  public static OpinionContract.View provideInstance(OpinionModule module) {
    return proxyProvideView(module);
  }

  public static OpinionModule_ProvideViewFactory create(OpinionModule module) {
    return new OpinionModule_ProvideViewFactory(module);
  }

  public static OpinionContract.View proxyProvideView(OpinionModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
