/*
 * Produces the WorkOrderContract.Model. Each get() asks the stored provider for a WorkOrderModel
 * and passes it to WorkOrderModule.provideWorkOrderModel, which returns it under the contract
 * type. The static provideInstance and proxyProvideWorkOrderModel repeat these steps without a
 * factory instance. create only records the module and provider.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.WorkOrderContract;
import com.pelmelio.ops.mvp.model.WorkOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkOrderModule_ProvideWorkOrderModelFactory
    implements Factory<WorkOrderContract.Model> {
  private final WorkOrderModule module;

  private final Provider<WorkOrderModel> modelProvider;

  public WorkOrderModule_ProvideWorkOrderModelFactory(
      WorkOrderModule module, Provider<WorkOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WorkOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WorkOrderContract.Model provideInstance(
      WorkOrderModule module, Provider<WorkOrderModel> modelProvider) {
    // The provider is called before the module method, so a failure while building WorkOrderModel
    // shows up here.
    return proxyProvideWorkOrderModel(module, modelProvider.get());
  }

  public static WorkOrderModule_ProvideWorkOrderModelFactory create(
      WorkOrderModule module, Provider<WorkOrderModel> modelProvider) {
    return new WorkOrderModule_ProvideWorkOrderModelFactory(module, modelProvider);
  }

  public static WorkOrderContract.Model proxyProvideWorkOrderModel(
      WorkOrderModule instance, WorkOrderModel model) {
    // A null model stops injection with a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
