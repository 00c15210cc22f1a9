/*
 * Supplies the ChangeOrderDetailFragmentContract.View stored in a ChangeOrderDetailFragmentModule:
 * get() calls provideInstance, which calls proxyProvideView, which reads provideView and rejects
 * null. No other input is needed, so create takes only the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeOrderDetailFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeOrderDetailFragmentModule_ProvideViewFactory implements Factory<ChangeOrderDetailFragmentContract.View> {
  private final ChangeOrderDetailFragmentModule module;

  public ChangeOrderDetailFragmentModule_ProvideViewFactory(ChangeOrderDetailFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChangeOrderDetailFragmentContract.View get() {
    return provideInstance(module);
  }

  public static ChangeOrderDetailFragmentContract.View provideInstance(
      ChangeOrderDetailFragmentModule module) {
    return proxyProvideView(module);
  }

  public static ChangeOrderDetailFragmentModule_ProvideViewFactory create(
      ChangeOrderDetailFragmentModule module) {
    return new ChangeOrderDetailFragmentModule_ProvideViewFactory(module);
  }

  public static ChangeOrderDetailFragmentContract.View proxyProvideView(
      ChangeOrderDetailFragmentModule instance) {
    // provideView returns the constructor argument, so a module built with a null view fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
