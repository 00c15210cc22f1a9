/*
 * Builds the RecyclerView.LayoutManager for the device relation screen: on each get,
 * provideInstance pulls the View from viewProvider and hands it to the module's
 * provideLayoutManager, which creates a LinearLayoutManager from that view's activity. The view
 * must be resolvable before the layout manager can be made, because the manager's context comes
 * from it.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.DeviceRelationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRelationModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final DeviceRelationModule module;

  private final Provider<DeviceRelationContract.View> viewProvider;

  public DeviceRelationModule_ProvideLayoutManagerFactory(
      DeviceRelationModule module, Provider<DeviceRelationContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      DeviceRelationModule module, Provider<DeviceRelationContract.View> viewProvider) {
    // viewProvider.get runs on every call, so the view is looked up again each time a layout
    // manager is requested.
    return proxyProvideLayoutManager(module, viewProvider.get());
  }

  public static DeviceRelationModule_ProvideLayoutManagerFactory create(
      DeviceRelationModule module, Provider<DeviceRelationContract.View> viewProvider) {
    return new DeviceRelationModule_ProvideLayoutManagerFactory(module, viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      DeviceRelationModule instance, DeviceRelationContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
