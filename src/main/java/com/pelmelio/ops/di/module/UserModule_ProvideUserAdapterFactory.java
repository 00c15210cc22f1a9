/*
 * Supplies a RecyclerView.Adapter built by UserModule.provideUserAdapter from the List<User> that
 * listProvider yields. get() forwards the stored module and provider to the static
 * provideInstance, which resolves the list and hands it to proxyProvideUserAdapter.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UserModule_ProvideUserAdapterFactory
    implements Factory<RecyclerView.Adapter> {
  private final UserModule module;

  private final Provider<List<User>> listProvider;

  public UserModule_ProvideUserAdapterFactory(
      UserModule module, Provider<List<User>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(
      UserModule module, Provider<List<User>> listProvider) {
    // The list is fetched on every call before the adapter is made, so the adapter receives
    // whatever list the provider returns at that moment.
    return proxyProvideUserAdapter(module, listProvider.get());
  }

  public static UserModule_ProvideUserAdapterFactory create(
      UserModule module, Provider<List<User>> listProvider) {
    return new UserModule_ProvideUserAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideUserAdapter(
      UserModule instance, List<User> list) {
    // A null adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
