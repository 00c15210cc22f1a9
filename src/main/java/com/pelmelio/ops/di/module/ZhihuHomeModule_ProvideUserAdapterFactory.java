/*
 * Creates a ZhiHu2Adapter for Dagger by calling ZhihuHomeModule.provideUserAdapter. get delegates
 * to provideInstance, which delegates to proxyProvideUserAdapter. This factory caches nothing, so
 * each get() call constructs a new adapter.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.demo.ZhiHu2Adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZhihuHomeModule_ProvideUserAdapterFactory implements Factory<ZhiHu2Adapter> {
  private final ZhihuHomeModule module;

  public ZhihuHomeModule_ProvideUserAdapterFactory(ZhihuHomeModule module) {
    this.module = module;
  }

  @Override
  public ZhiHu2Adapter get() {
    return provideInstance(module);
  }

  public static ZhiHu2Adapter provideInstance(ZhihuHomeModule module) {
    return proxyProvideUserAdapter(module);
  }

  public static ZhihuHomeModule_ProvideUserAdapterFactory create(ZhihuHomeModule module) {
    return new ZhihuHomeModule_ProvideUserAdapterFactory(module);
  }

  /** Proxies {@link ZhihuHomeModule#provideUserAdapter()}. */
  public static ZhiHu2Adapter proxyProvideUserAdapter(ZhihuHomeModule instance) {
    // The module always returns a new adapter, but the null check still guards the @Provides
    // contract.
    return Preconditions.checkNotNull(
        instance.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
