/*
 * Supplies the ChangeOrderCirculationFragmentContract.View held by a
 * ChangeOrderCirculationFragmentModule, reading it through provideView on each get(). The path
 * runs from get() to provideInstance to proxyProvideView, and the static methods let the same
 * lookup run without building a factory.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeOrderCirculationFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeOrderCirculationFragmentModule_ProvideViewFactory implements Factory<ChangeOrderCirculationFragmentContract.View> {
  private final ChangeOrderCirculationFragmentModule module;

  public ChangeOrderCirculationFragmentModule_ProvideViewFactory(
      ChangeOrderCirculationFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChangeOrderCirculationFragmentContract.View get() {
    return provideInstance(module);
  }

  public static ChangeOrderCirculationFragmentContract.View provideInstance(
      ChangeOrderCirculationFragmentModule module) {
    return proxyProvideView(module);
  }

  public static ChangeOrderCirculationFragmentModule_ProvideViewFactory create(
      ChangeOrderCirculationFragmentModule module) {
    return new ChangeOrderCirculationFragmentModule_ProvideViewFactory(module);
  }

  public static ChangeOrderCirculationFragmentContract.View proxyProvideView(
      ChangeOrderCirculationFragmentModule instance) {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of handing null on.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
