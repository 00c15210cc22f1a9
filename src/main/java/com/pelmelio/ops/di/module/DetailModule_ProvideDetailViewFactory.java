/*
 * Supplies DetailContract.View from DetailModule.provideDetailView through the get,
 * provideInstance and proxyProvideDetailView chain, keeping no instance of its own.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModule_ProvideDetailViewFactory implements Factory<DetailContract.View> {
  private final DetailModule module;

  public DetailModule_ProvideDetailViewFactory(DetailModule module) {
    this.module = module;
  }

  @Override
  public DetailContract.View get() {
    return provideInstance(module);
  }

  public static DetailContract.View provideInstance(DetailModule module) {
    return proxyProvideDetailView(module);
  }

  /**
   * Static alternative to the public constructor; both just keep the module reference for later
   * get calls.
   */
  public static DetailModule_ProvideDetailViewFactory create(DetailModule module) {
    return new DetailModule_ProvideDetailViewFactory(module);
  }

  public static DetailContract.View proxyProvideDetailView(DetailModule instance) {
    // A null from provideDetailView throws NullPointerException with the given message, so the
    // view is never injected as null.
    return Preconditions.checkNotNull(
        instance.provideDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
