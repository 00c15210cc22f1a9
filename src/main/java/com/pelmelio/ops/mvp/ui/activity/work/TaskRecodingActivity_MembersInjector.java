/*
 * Sets only the presenter of TaskRecodingActivity, through BaseActivity_MembersInjector; the
 * activity builds its own layout manager and adapter.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TaskRecodingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskRecodingActivity_MembersInjector implements MembersInjector<TaskRecodingActivity> {
  private final Provider<TaskRecodingPresenter> mPresenterProvider;

  public TaskRecodingActivity_MembersInjector(
      Provider<TaskRecodingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskRecodingActivity> create(
      Provider<TaskRecodingPresenter> mPresenterProvider) {
    return new TaskRecodingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskRecodingActivity instance) {
    // A fresh get() runs on each injection, and the result fills the mPresenter field of the
    // BaseActivity superclass.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
