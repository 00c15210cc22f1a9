/*
 * Returns the WorkBenchFragmentContract.View stored in a WorkBenchFragmentModule. get() passes the
 * kept module through provideInstance to proxyProvideView, which calls provideView and checks the
 * result for null. create builds the factory from a module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.WorkBenchFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkBenchFragmentModule_ProvideViewFactory
    implements Factory<WorkBenchFragmentContract.View> {
  private final WorkBenchFragmentModule module;

  public WorkBenchFragmentModule_ProvideViewFactory(WorkBenchFragmentModule module) {
    this.module = module;
  }

  @Override
  public WorkBenchFragmentContract.View get() {
    return provideInstance(module);
  }

  public static WorkBenchFragmentContract.View provideInstance(WorkBenchFragmentModule module) {
    return proxyProvideView(module);
  }

  public static WorkBenchFragmentModule_ProvideViewFactory create(WorkBenchFragmentModule module) {
    return new WorkBenchFragmentModule_ProvideViewFactory(module);
  }

  public static WorkBenchFragmentContract.View proxyProvideView(WorkBenchFragmentModule instance) {
    // A null view stops injection with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
