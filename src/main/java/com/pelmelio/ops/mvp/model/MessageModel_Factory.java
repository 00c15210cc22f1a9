/*
 * Dagger Factory for MessageModel: it stores a Provider of IRepositoryManager and, on every get(),
 * takes a manager from it and constructs a new MessageModel.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageModel(repositoryManagerProvider.get());
  }

  public static MessageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static shortcut that builds a MessageModel straight from a manager, with no provider involved
   * and no instance caching.
   */
  public static MessageModel newMessageModel(IRepositoryManager repositoryManager) {
    return new MessageModel(repositoryManager);
  }
}
