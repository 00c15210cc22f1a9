/*
 * Supplies the ChangeOrderListContract.View stored in a ChangeOrderListModule, going from get()
 * through provideInstance to proxyProvideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeOrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeOrderListModule_ProvideViewFactory implements Factory<ChangeOrderListContract.View> {
  private final ChangeOrderListModule module;

  public ChangeOrderListModule_ProvideViewFactory(ChangeOrderListModule module) {
    this.module = module;
  }

  @Override
  public ChangeOrderListContract.View get() {
    return provideInstance(module);
  }

  public static ChangeOrderListContract.View provideInstance(ChangeOrderListModule module) {
    return proxyProvideView(module);
  }

  public static ChangeOrderListModule_ProvideViewFactory create(ChangeOrderListModule module) {
    return new ChangeOrderListModule_ProvideViewFactory(module);
  }

  public static ChangeOrderListContract.View proxyProvideView(ChangeOrderListModule instance) {
    // provideView returns the constructor argument unchanged, so a module built with null makes
    // this throw NullPointerException with the message below instead of handing null on.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
