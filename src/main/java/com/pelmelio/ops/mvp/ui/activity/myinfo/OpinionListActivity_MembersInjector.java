/*
 * Dagger members injector for OpinionListActivity: it fills the activity's presenter field from a
 * provider, through the base activity's injector.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OpinionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionListActivity_MembersInjector implements MembersInjector<OpinionListActivity> {
  private final Provider<OpinionListPresenter> mPresenterProvider;

  public OpinionListActivity_MembersInjector(
      Provider<OpinionListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpinionListActivity> create(
      Provider<OpinionListPresenter> mPresenterProvider) {
    return new OpinionListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpinionListActivity instance) {
    // The provider's get() runs on every injection, so the presenter's lifetime is set by the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
