/*
 * Supplies a RecyclerView.LayoutManager by taking the CirculationFragmentContract.View from
 * viewProvider and passing it to CirculationFragmentModule.provideLayoutManager, which builds a
 * LinearLayoutManager on the view's activity. get() goes through provideInstance, which fetches
 * the view, to proxyProvideLayoutManager, which calls the module and checks the result. Each get()
 * makes a new manager.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CirculationFragmentModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final CirculationFragmentModule module;

  /**
   * Read once per get(), right before the manager is built, so the view's activity is taken at
   * that moment.
   */
  private final Provider<CirculationFragmentContract.View> viewProvider;

  public CirculationFragmentModule_ProvideLayoutManagerFactory(
      CirculationFragmentModule module, Provider<CirculationFragmentContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      CirculationFragmentModule module, Provider<CirculationFragmentContract.View> viewProvider) {
    return proxyProvideLayoutManager(module, viewProvider.get());
  }

  public static CirculationFragmentModule_ProvideLayoutManagerFactory create(
      CirculationFragmentModule module, Provider<CirculationFragmentContract.View> viewProvider) {
    return new CirculationFragmentModule_ProvideLayoutManagerFactory(module, viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      CirculationFragmentModule instance, CirculationFragmentContract.View v) {
    // provideLayoutManager always returns a new object, so this check never fires for it.
    return Preconditions.checkNotNull(instance.provideLayoutManager(v), "Cannot return null from a non-@Nullable @Provides method");
  }
}
