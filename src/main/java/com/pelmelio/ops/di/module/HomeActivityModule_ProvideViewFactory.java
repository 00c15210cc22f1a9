/*
 * Hands out the home activity's contract View held by a HomeActivityModule. Both get() and the
 * static provideInstance end in proxyProvideView, which rejects a null view.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.HomeActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvideViewFactory implements Factory<HomeActivityContract.View> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideViewFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public HomeActivityContract.View get() {
    return provideInstance(module);
  }

  public static HomeActivityContract.View provideInstance(HomeActivityModule module) {
    return proxyProvideView(module);
  }

  public static HomeActivityModule_ProvideViewFactory create(HomeActivityModule module) {
    return new HomeActivityModule_ProvideViewFactory(module);
  }

  public static HomeActivityContract.View proxyProvideView(HomeActivityModule instance) {
    // Throws NullPointerException with this message if provideView() returns null.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
