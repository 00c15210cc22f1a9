/*
 * Supplies the ChangeOrderDetailContract.View held by a ChangeOrderDetailModule through the chain
 * get(), provideInstance, proxyProvideView, ending in provideView plus a null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeOrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeOrderDetailModule_ProvideViewFactory implements Factory<ChangeOrderDetailContract.View> {
  private final ChangeOrderDetailModule module;

  public ChangeOrderDetailModule_ProvideViewFactory(ChangeOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public ChangeOrderDetailContract.View get() {
    return provideInstance(module);
  }

  public static ChangeOrderDetailContract.View provideInstance(ChangeOrderDetailModule module) {
    return proxyProvideView(module);
  }

  public static ChangeOrderDetailModule_ProvideViewFactory create(ChangeOrderDetailModule module) {
    return new ChangeOrderDetailModule_ProvideViewFactory(module);
  }

  public static ChangeOrderDetailContract.View proxyProvideView(ChangeOrderDetailModule instance) {
    // The module returns its constructor argument, so a null view passed to
    // ChangeOrderDetailModule throws NullPointerException here on lookup.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
