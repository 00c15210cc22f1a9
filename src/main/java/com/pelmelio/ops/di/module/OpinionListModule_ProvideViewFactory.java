/*
 * Hands the view stored in an OpinionListModule to Dagger; get() goes through provideInstance and
 * proxyProvideView to module.provideView(), which returns the field set by the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OpinionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpinionListModule_ProvideViewFactory
    implements Factory<OpinionListContract.View> {
  /**
   * Never reassigned, so each get() reads the view from this same module.
   */
  private final OpinionListModule module;

  public OpinionListModule_ProvideViewFactory(OpinionListModule module) {
    this.module = module;
  }

  @Override
  public OpinionListContract.View get() {
    return provideInstance(module);
  }

  public static OpinionListContract.View provideInstance(OpinionListModule module) {
    return proxyProvideView(module);
  }

  public static OpinionListModule_ProvideViewFactory create(OpinionListModule module) {
    return new OpinionListModule_ProvideViewFactory(module);
  }

  public static OpinionListContract.View proxyProvideView(OpinionListModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
