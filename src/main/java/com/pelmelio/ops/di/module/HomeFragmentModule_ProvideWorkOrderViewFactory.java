/*
 * Returns the View that was passed to the HomeFragmentModule constructor, reached through get(),
 * provideInstance and proxyProvideWorkOrderView in that order.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.HomeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideWorkOrderViewFactory implements Factory<HomeFragmentContract.View> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideWorkOrderViewFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragmentContract.View get() {
    return provideInstance(module);
  }

  public static HomeFragmentContract.View provideInstance(HomeFragmentModule module) {
    return proxyProvideWorkOrderView(module);
  }

  public static HomeFragmentModule_ProvideWorkOrderViewFactory create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideWorkOrderViewFactory(module);
  }

  public static HomeFragmentContract.View proxyProvideWorkOrderView(HomeFragmentModule instance) {
    // provideWorkOrderView returns the module's stored view, so constructing the module with null
    // makes this throw NullPointerException on the first get().
    return Preconditions.checkNotNull(
        instance.provideWorkOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
