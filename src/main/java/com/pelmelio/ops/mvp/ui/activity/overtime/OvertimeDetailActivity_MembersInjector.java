/*
 * Dagger MembersInjector for OvertimeDetailActivity. It keeps a Provider of
 * OvertimeDetailPresenter, and each injectMembers call takes one presenter from it and stores it
 * as the activity's mPresenter through BaseActivity_MembersInjector.injectMPresenter. The static
 * create method only wraps the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.overtime;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OvertimeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvertimeDetailActivity_MembersInjector
    implements MembersInjector<OvertimeDetailActivity> {
  private final Provider<OvertimeDetailPresenter> mPresenterProvider;

  public OvertimeDetailActivity_MembersInjector(
      Provider<OvertimeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OvertimeDetailActivity> create(
      Provider<OvertimeDetailPresenter> mPresenterProvider) {
    return new OvertimeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OvertimeDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
