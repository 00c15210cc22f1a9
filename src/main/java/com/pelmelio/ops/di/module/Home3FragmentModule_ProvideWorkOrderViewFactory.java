/*
 * Supplies the Home3 fragment's contract View by asking a Home3FragmentModule for it. get() routes
 * through provideInstance to the static proxy, which calls the module's provideWorkOrderView and
 * fails fast if that returns null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.Home3FragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Home3FragmentModule_ProvideWorkOrderViewFactory implements Factory<Home3FragmentContract.View> {
  private final Home3FragmentModule module;

  public Home3FragmentModule_ProvideWorkOrderViewFactory(Home3FragmentModule module) {
    this.module = module;
  }

  @Override
  public Home3FragmentContract.View get() {
    return provideInstance(module);
  }

  public static Home3FragmentContract.View provideInstance(Home3FragmentModule module) {
    return proxyProvideWorkOrderView(module);
  }

  public static Home3FragmentModule_ProvideWorkOrderViewFactory create(Home3FragmentModule module) {
    return new Home3FragmentModule_ProvideWorkOrderViewFactory(module);
  }

  public static Home3FragmentContract.View proxyProvideWorkOrderView(Home3FragmentModule instance) {
    // checkNotNull throws NullPointerException with this message when the module hands back null,
    // so a missing view surfaces at lookup rather than on later use.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
