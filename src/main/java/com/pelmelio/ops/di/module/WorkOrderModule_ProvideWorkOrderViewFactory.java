/*
 * Returns the WorkOrderContract.View kept by a WorkOrderModule. get() goes through provideInstance
 * to proxyProvideWorkOrderView, which calls provideWorkOrderView on the stored module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.WorkOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderModule_ProvideWorkOrderViewFactory
    implements Factory<WorkOrderContract.View> {
  private final WorkOrderModule module;

  public WorkOrderModule_ProvideWorkOrderViewFactory(WorkOrderModule module) {
    this.module = module;
  }

  @Override
  public WorkOrderContract.View get() {
    return provideInstance(module);
  }

  public static WorkOrderContract.View provideInstance(WorkOrderModule module) {
    return proxyProvideWorkOrderView(module);
  }

  public static WorkOrderModule_ProvideWorkOrderViewFactory create(WorkOrderModule module) {
    return new WorkOrderModule_ProvideWorkOrderViewFactory(module);
  }

  public static WorkOrderContract.View proxyProvideWorkOrderView(WorkOrderModule instance) {
    // A null view is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
