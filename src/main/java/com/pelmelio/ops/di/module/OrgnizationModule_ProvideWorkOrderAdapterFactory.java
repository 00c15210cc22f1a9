/*
 * Supplies an OrgnizationAdapter by calling the module's provideWorkOrderAdapter; get(), the
 * static provideInstance and proxyProvideWorkOrderAdapter form one chain ending there.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.OrgnizationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgnizationModule_ProvideWorkOrderAdapterFactory
  implements Factory<OrgnizationAdapter> {
  private final OrgnizationModule module;

  public OrgnizationModule_ProvideWorkOrderAdapterFactory(OrgnizationModule module) {  
    this.module = module;
  }

  @Override
  public OrgnizationAdapter get() {  
    return provideInstance(module);
  }

  public static OrgnizationAdapter provideInstance(OrgnizationModule module) {  
    return proxyProvideWorkOrderAdapter(module);
  }

  public static OrgnizationModule_ProvideWorkOrderAdapterFactory create(OrgnizationModule module) {  
    return new OrgnizationModule_ProvideWorkOrderAdapterFactory(module);
  }

  public static OrgnizationAdapter proxyProvideWorkOrderAdapter(OrgnizationModule instance) {  
    // Each call through this factory yields a new adapter, as the module method constructs one
    // every time; the check keeps null out of the non-@Nullable binding.
    return Preconditions.checkNotNull(instance.provideWorkOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
