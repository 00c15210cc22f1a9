package com.pelmelio.ops.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TodoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoFragment_MembersInjector implements MembersInjector<TodoFragment> {
  private final Provider<TodoFragmentPresenter> mPresenterProvider;

  public TodoFragment_MembersInjector(Provider<TodoFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodoFragment> create(
      Provider<TodoFragmentPresenter> mPresenterProvider) {
    return new TodoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodoFragment instance) {
    // A new value is taken from the provider on every call, so how long the presenter lives
    // depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
