/*
 * Supplies a SystemGroupAdapter by calling SystemGroupModule.provideAdapter, which constructs a
 * new adapter on each call. The factory caches nothing, so each get() returns a distinct adapter.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.SystemGroupAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemGroupModule_ProvideAdapterFactory implements Factory<SystemGroupAdapter> {
  private final SystemGroupModule module;

  public SystemGroupModule_ProvideAdapterFactory(SystemGroupModule module) {
    this.module = module;
  }

  @Override
  public SystemGroupAdapter get() {
    return provideInstance(module);
  }

  public static SystemGroupAdapter provideInstance(SystemGroupModule module) {
    return proxyProvideAdapter(module);
  }

  public static SystemGroupModule_ProvideAdapterFactory create(SystemGroupModule module) {
    return new SystemGroupModule_ProvideAdapterFactory(module);
  }

  /**
   * The null check guards the non-null contract of the provides method, while a null module fails
   * earlier, when provideAdapter is called on it.
   */
  public static SystemGroupAdapter proxyProvideAdapter(SystemGroupModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
