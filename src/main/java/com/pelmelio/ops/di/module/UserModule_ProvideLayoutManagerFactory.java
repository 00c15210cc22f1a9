/*
 * Supplies a RecyclerView.LayoutManager by calling UserModule.provideLayoutManager. get(),
 * provideInstance and proxyProvideLayoutManager form one chain, with the module as the only input.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final UserModule module;

  public UserModule_ProvideLayoutManagerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(UserModule module) {
    // Nothing is cached here, so each call asks the module again; a LayoutManager can be attached
    // to only one RecyclerView at a time.
    return proxyProvideLayoutManager(module);
  }

  public static UserModule_ProvideLayoutManagerFactory create(UserModule module) {
    return new UserModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
