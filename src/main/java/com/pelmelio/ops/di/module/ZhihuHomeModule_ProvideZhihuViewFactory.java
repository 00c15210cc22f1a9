/*
 * Returns the View held by ZhihuHomeModule through the chain get, provideInstance and
 * proxyProvideZhihuView. No other dependency is involved, so every call yields the View the module
 * was built with.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ZhihuHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZhihuHomeModule_ProvideZhihuViewFactory implements Factory<ZhihuHomeContract.View> {
  private final ZhihuHomeModule module;

  public ZhihuHomeModule_ProvideZhihuViewFactory(ZhihuHomeModule module) {
    this.module = module;
  }

  @Override
  public ZhihuHomeContract.View get() {
    return provideInstance(module);
  }

  public static ZhihuHomeContract.View provideInstance(ZhihuHomeModule module) {
    return proxyProvideZhihuView(module);
  }

  public static ZhihuHomeModule_ProvideZhihuViewFactory create(ZhihuHomeModule module) {
    return new ZhihuHomeModule_ProvideZhihuViewFactory(module);
  }

  /** Proxies {@link ZhihuHomeModule#provideZhihuView()}. */
  public static ZhihuHomeContract.View proxyProvideZhihuView(ZhihuHomeModule instance) {
    // A module built with a null View fails here at injection time, with this message.
    return Preconditions.checkNotNull(
        instance.provideZhihuView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
