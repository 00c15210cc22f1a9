/*
 * Supplies RecyclerView.LayoutManager from the static DeviceListModule.provideLayoutManager.
 * Unlike the other module factories here, it therefore holds no module, only a provider of the
 * list view. get() resolves the view and passes it through proxyProvideLayoutManager, which
 * rejects a null result.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.DeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  /**
   * Queried on each get(), and each call builds a new LinearLayoutManager from whatever view this
   * provider returns at that moment.
   */
  private final Provider<DeviceListContract.View> viewProvider;

  public DeviceListModule_ProvideLayoutManagerFactory(
      Provider<DeviceListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<DeviceListContract.View> viewProvider) {
    // The view must be resolvable before the layout manager can be built, because the manager
    // takes its context from it.
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static DeviceListModule_ProvideLayoutManagerFactory create(
      Provider<DeviceListContract.View> viewProvider) {
    return new DeviceListModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Proxies {@link DeviceListModule#provideLayoutManager(DeviceListContract.View)}.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      DeviceListContract.View view) {
    // Calls the module method statically; a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        DeviceListModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
