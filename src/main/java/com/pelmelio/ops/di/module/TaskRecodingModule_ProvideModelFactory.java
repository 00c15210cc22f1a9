/*
 * Yields BaseContract.Model for the TaskRecoding screen. get() takes an mBaseModel from
 * modelProvider, hands it to the module's provideModel, which returns it unchanged under the
 * interface type, and throws a NullPointerException if the result is null. The module and the
 * provider are fixed at construction, and create is a static shortcut for the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskRecodingModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final TaskRecodingModule module;

  private final Provider<mBaseModel> modelProvider;

  public TaskRecodingModule_ProvideModelFactory(TaskRecodingModule module,
      Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(TaskRecodingModule module,
      Provider<mBaseModel> modelProvider) {
    // The provider is read on every call; the module adds nothing but the change of static type.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TaskRecodingModule_ProvideModelFactory create(TaskRecodingModule module,
      Provider<mBaseModel> modelProvider) {
    return new TaskRecodingModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(TaskRecodingModule instance,
      mBaseModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
