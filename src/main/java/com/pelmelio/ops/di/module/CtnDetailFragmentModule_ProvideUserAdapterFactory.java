/*
 * Supplies a CirculationAdapter to the dependency graph by calling the module's provideUserAdapter
 * and refusing a null result. get, provideInstance and proxyProvideUserAdapter form one chain, so
 * every call reaches the module again and this class caches nothing itself.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.CirculationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CtnDetailFragmentModule_ProvideUserAdapterFactory implements Factory<CirculationAdapter> {
  private final CtnDetailFragmentModule module;

  public CtnDetailFragmentModule_ProvideUserAdapterFactory(CtnDetailFragmentModule module) {
    this.module = module;
  }

  @Override
  public CirculationAdapter get() {
    return provideInstance(module);
  }

  public static CirculationAdapter provideInstance(CtnDetailFragmentModule module) {
    return proxyProvideUserAdapter(module);
  }

  public static CtnDetailFragmentModule_ProvideUserAdapterFactory create(
      CtnDetailFragmentModule module) {
    return new CtnDetailFragmentModule_ProvideUserAdapterFactory(module);
  }

  public static CirculationAdapter proxyProvideUserAdapter(CtnDetailFragmentModule instance) {
    // A null from the module throws NullPointerException carrying this message, so no injection
    // target ever receives a null adapter.
    return Preconditions.checkNotNull(
        instance.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
