/*
 * Builds a RecyclerView.LayoutManager for the system-group screen from two inputs held for the
 * factory's life: the module, whose provideLayoutManager is an instance method, and a provider of
 * the view. Each get() first takes a view from the provider, then asks the module for a new
 * LinearLayoutManager on that view's activity, and rejects a null result.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.SystemGroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemGroupModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final SystemGroupModule module;

  private final Provider<SystemGroupContract.View> viewProvider;

  public SystemGroupModule_ProvideLayoutManagerFactory(
      SystemGroupModule module, Provider<SystemGroupContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      SystemGroupModule module, Provider<SystemGroupContract.View> viewProvider) {
    // The view is fetched before the module is used, so a null module still triggers one call to
    // the view provider first.
    return proxyProvideLayoutManager(module, viewProvider.get());
  }

  public static SystemGroupModule_ProvideLayoutManagerFactory create(
      SystemGroupModule module, Provider<SystemGroupContract.View> viewProvider) {
    return new SystemGroupModule_ProvideLayoutManagerFactory(module, viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      SystemGroupModule instance, SystemGroupContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
