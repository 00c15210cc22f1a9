/*
 * Supplies the VersionActivityContract.View held by VersionActivityModule, going from get()
 * through provideInstance to proxyProvideView. create() builds the factory from a module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.VersionActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionActivityModule_ProvideViewFactory
    implements Factory<VersionActivityContract.View> {
  /**
   * The only state; the view comes from this module's constructor argument.
   */
  private final VersionActivityModule module;

  public VersionActivityModule_ProvideViewFactory(VersionActivityModule module) {
    this.module = module;
  }

  @Override
  public VersionActivityContract.View get() {
    return provideInstance(module);
  }

  public static VersionActivityContract.View provideInstance(VersionActivityModule module) {
    return proxyProvideView(module);
  }

  public static VersionActivityModule_ProvideViewFactory create(VersionActivityModule module) {
    return new VersionActivityModule_ProvideViewFactory(module);
  }

  public static VersionActivityContract.View proxyProvideView(VersionActivityModule instance) {
    // A null view throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
