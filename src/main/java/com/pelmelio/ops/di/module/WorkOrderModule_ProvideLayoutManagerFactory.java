/*
 * Builds the work order RecyclerView.LayoutManager. It pulls a WorkOrderContract.View from the
 * provider and hands it to the static WorkOrderModule.provideLayoutManager. Unlike the other
 * factories in this package, it holds no module instance, because that method is static. The
 * constructor and create store only the view provider.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.WorkOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkOrderModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final Provider<WorkOrderContract.View> viewProvider;

  public WorkOrderModule_ProvideLayoutManagerFactory(Provider<WorkOrderContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<WorkOrderContract.View> viewProvider) {
    // The view is fetched on every call, so each get() sees whatever the provider returns at that
    // moment.
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static WorkOrderModule_ProvideLayoutManagerFactory create(
      Provider<WorkOrderContract.View> viewProvider) {
    return new WorkOrderModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(WorkOrderContract.View view) {
    // A null layout manager becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        WorkOrderModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
