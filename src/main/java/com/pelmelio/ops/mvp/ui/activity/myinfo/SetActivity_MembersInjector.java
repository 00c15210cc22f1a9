/*
 * Dagger members injector for SetActivity: injectMembers takes a SetActivityPresenter from the
 * provider and stores it as the activity's presenter through BaseActivity_MembersInjector. create
 * is a static factory for the same object.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.SetActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<SetActivityPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(Provider<SetActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(
      Provider<SetActivityPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether activities share
    // a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
