package com.pelmelio.ops.mvp.ui.activity.task;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TaskAddBatchPresenter;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class TaskAddBatchActivity_MembersInjector
    implements MembersInjector<TaskAddBatchActivity> {
  private final Provider<TaskAddBatchPresenter> mPresenterProvider;

  public TaskAddBatchActivity_MembersInjector(
      Provider<TaskAddBatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskAddBatchActivity> create(
      Provider<TaskAddBatchPresenter> mPresenterProvider) {
    return new TaskAddBatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskAddBatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
