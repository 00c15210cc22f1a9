/*
 * Supplies the WorkOrderAdapter by calling provideWorkOrderAdapter on the stored WorkOrderModule
 * whenever get() runs. provideInstance and proxyProvideWorkOrderAdapter give a static path that
 * needs no factory object. The adapter is checked for null before it is returned.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderModule_ProvideWorkOrderAdapterFactory
    implements Factory<WorkOrderAdapter> {
  private final WorkOrderModule module;

  public WorkOrderModule_ProvideWorkOrderAdapterFactory(WorkOrderModule module) {
    this.module = module;
  }

  @Override
  public WorkOrderAdapter get() {
    return provideInstance(module);
  }

  public static WorkOrderAdapter provideInstance(WorkOrderModule module) {
    return proxyProvideWorkOrderAdapter(module);
  }

  public static WorkOrderModule_ProvideWorkOrderAdapterFactory create(WorkOrderModule module) {
    return new WorkOrderModule_ProvideWorkOrderAdapterFactory(module);
  }

  public static WorkOrderAdapter proxyProvideWorkOrderAdapter(WorkOrderModule instance) {
    // A null adapter raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
