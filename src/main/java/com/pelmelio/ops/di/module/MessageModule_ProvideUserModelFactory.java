/*
 * Supplies MessageContract.Model by taking a MessageModel from modelProvider and passing it
 * through MessageModule.provideUserModel. get() runs provideInstance, which resolves the provider
 * first and then calls proxyProvideUserModel, so the MessageModel is built before the module
 * method runs.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MessageContract;
import com.pelmelio.ops.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideUserModelFactory implements Factory<MessageContract.Model> {
  private final MessageModule module;

  /**
   * Queried on every get(); whether each call yields a new or a shared MessageModel depends on the
   * provider given to create.
   */
  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideUserModelFactory(
      MessageModule module, Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MessageContract.Model provideInstance(
      MessageModule module, Provider<MessageModel> modelProvider) {
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static MessageModule_ProvideUserModelFactory create(
      MessageModule module, Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static MessageContract.Model proxyProvideUserModel(
      MessageModule instance, MessageModel model) {
    // Throws NullPointerException with this message when provideUserModel returns null, instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
