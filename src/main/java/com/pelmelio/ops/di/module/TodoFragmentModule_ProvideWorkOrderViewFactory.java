package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TodoFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TodoFragmentModule_ProvideWorkOrderViewFactory
    implements Factory<TodoFragmentContract.View> {
  /**
   * The only state; every call reads the view from this module instance.
   */
  private final TodoFragmentModule module;

  public TodoFragmentModule_ProvideWorkOrderViewFactory(TodoFragmentModule module) {
    this.module = module;
  }

  @Override
  public TodoFragmentContract.View get() {
    return provideInstance(module);
  }

  public static TodoFragmentContract.View provideInstance(TodoFragmentModule module) {
    return proxyProvideWorkOrderView(module);
  }

  public static TodoFragmentModule_ProvideWorkOrderViewFactory create(TodoFragmentModule module) {
    return new TodoFragmentModule_ProvideWorkOrderViewFactory(module);
  }

  public static TodoFragmentContract.View proxyProvideWorkOrderView(TodoFragmentModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
