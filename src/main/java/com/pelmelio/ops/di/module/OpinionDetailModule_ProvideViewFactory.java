/*
 * Hands the view stored in an OpinionDetailModule to Dagger; get() goes through provideInstance
 * and proxyProvideView to module.provideView(), which returns the field set by the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OpinionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpinionDetailModule_ProvideViewFactory
    implements Factory<OpinionDetailContract.View> {
  /**
   * Never reassigned, so each get() reads the view from this same module.
   */
  private final OpinionDetailModule module;

  public OpinionDetailModule_ProvideViewFactory(OpinionDetailModule module) {
    this.module = module;
  }

  @Override
  public OpinionDetailContract.View get() {
    return provideInstance(module);
  }

  public static OpinionDetailContract.View provideInstance(OpinionDetailModule module) {
    return proxyProvideView(module);
  }

  public static OpinionDetailModule_ProvideViewFactory create(OpinionDetailModule module) {
    return new OpinionDetailModule_ProvideViewFactory(module);
  }

  public static OpinionDetailContract.View proxyProvideView(OpinionDetailModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view, instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
