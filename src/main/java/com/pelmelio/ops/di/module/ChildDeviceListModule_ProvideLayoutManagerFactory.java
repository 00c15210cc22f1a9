/*
 * Supplies a RecyclerView.LayoutManager by taking the ChildDeviceListContract.View from
 * viewProvider and passing it to ChildDeviceListModule.provideLayoutManager, which wraps the
 * view's activity in a LinearLayoutManager. get() forwards to provideInstance, which fetches the
 * view, and proxyProvideLayoutManager makes the call and null-checks it. Each get() builds a new
 * manager.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChildDeviceListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final ChildDeviceListModule module;

  /**
   * Queried once per get(), at the moment the layout manager is built.
   */
  private final Provider<ChildDeviceListContract.View> viewProvider;

  public ChildDeviceListModule_ProvideLayoutManagerFactory(
      ChildDeviceListModule module, Provider<ChildDeviceListContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      ChildDeviceListModule module, Provider<ChildDeviceListContract.View> viewProvider) {
    return proxyProvideLayoutManager(module, viewProvider.get());
  }

  public static ChildDeviceListModule_ProvideLayoutManagerFactory create(
      ChildDeviceListModule module, Provider<ChildDeviceListContract.View> viewProvider) {
    return new ChildDeviceListModule_ProvideLayoutManagerFactory(module, viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      ChildDeviceListModule instance, ChildDeviceListContract.View view) {
    // The check cannot fail here since provideLayoutManager returns a new object; it only holds
    // the non-null contract.
    return Preconditions.checkNotNull(instance.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
