/*
 * Builds a RecyclerView.LayoutManager for the device fragment by taking a view from its provider
 * and passing it to the static SystemDeviceFragmentModule.provideLayoutManager. Because that
 * method is static, this factory holds no module, unlike the SystemGroup layout-manager factory.
 * Its only state is the view provider, which is queried on every get().
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemDeviceFragmentModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final Provider<SystemDeviceFragmentContract.View> viewProvider;

  public SystemDeviceFragmentModule_ProvideLayoutManagerFactory(
      Provider<SystemDeviceFragmentContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<SystemDeviceFragmentContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static SystemDeviceFragmentModule_ProvideLayoutManagerFactory create(
      Provider<SystemDeviceFragmentContract.View> viewProvider) {
    return new SystemDeviceFragmentModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Each call yields a new LinearLayoutManager built from view.getActivity(), so the view must
   * already report its activity at that moment.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(SystemDeviceFragmentContract.View view) {
    return Preconditions.checkNotNull(
        SystemDeviceFragmentModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
