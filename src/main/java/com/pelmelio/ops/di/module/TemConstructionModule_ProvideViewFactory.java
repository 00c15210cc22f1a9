/*
 * Returns the view held by TemConstructionModule on each get(). If the module was built with a
 * null view, the check here throws a NullPointerException with the non-@Nullable message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TemConstructionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemConstructionModule_ProvideViewFactory implements Factory<TemConstructionContract.View> {
  private final TemConstructionModule module;

  public TemConstructionModule_ProvideViewFactory(TemConstructionModule module) {
    this.module = module;
  }

  @Override
  public TemConstructionContract.View get() {
    return provideInstance(module);
  }

  public static TemConstructionContract.View provideInstance(TemConstructionModule module) {
    return proxyProvideView(module);
  }

  public static TemConstructionModule_ProvideViewFactory create(TemConstructionModule module) {
    return new TemConstructionModule_ProvideViewFactory(module);
  }

  public static TemConstructionContract.View proxyProvideView(TemConstructionModule instance) {
    // No copy is made; the same view object the module was given reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
