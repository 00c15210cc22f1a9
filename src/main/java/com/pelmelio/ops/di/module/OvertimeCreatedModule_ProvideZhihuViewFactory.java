/*
 * Returns the View stored in an OvertimeCreatedModule; get(), provideInstance and
 * proxyProvideZhihuView form one chain ending in the module's provideZhihuView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeCreatedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvertimeCreatedModule_ProvideZhihuViewFactory
  implements Factory<OvertimeCreatedContract.View> {
  private final OvertimeCreatedModule module;

  public OvertimeCreatedModule_ProvideZhihuViewFactory(OvertimeCreatedModule module) {  
    this.module = module;
  }

  @Override
  public OvertimeCreatedContract.View get() {  
    return provideInstance(module);
  }

  public static OvertimeCreatedContract.View provideInstance(OvertimeCreatedModule module) {  
    return proxyProvideZhihuView(module);
  }

  public static OvertimeCreatedModule_ProvideZhihuViewFactory create(OvertimeCreatedModule module) {  
    return new OvertimeCreatedModule_ProvideZhihuViewFactory(module);
  }

  public static OvertimeCreatedContract.View proxyProvideZhihuView(OvertimeCreatedModule instance) {  
    // A module constructed with a null View makes this throw NullPointerException with the
    // message, so the failure shows at injection time.
    return Preconditions.checkNotNull(instance.provideZhihuView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
