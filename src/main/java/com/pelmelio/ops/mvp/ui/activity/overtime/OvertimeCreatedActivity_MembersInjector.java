/*
 * Dagger MembersInjector for OvertimeCreatedActivity. It keeps a Provider of
 * OvertimeCreatedPresenter, and each injectMembers call takes one presenter from it and stores it
 * as the activity's mPresenter through BaseActivity_MembersInjector.injectMPresenter. The static
 * create method only wraps the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.overtime;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OvertimeCreatedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvertimeCreatedActivity_MembersInjector implements MembersInjector<OvertimeCreatedActivity> {
  private final Provider<OvertimeCreatedPresenter> mPresenterProvider;

  public OvertimeCreatedActivity_MembersInjector(
      Provider<OvertimeCreatedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OvertimeCreatedActivity> create(
      Provider<OvertimeCreatedPresenter> mPresenterProvider) {
    return new OvertimeCreatedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OvertimeCreatedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
