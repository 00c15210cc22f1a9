/*
 * Supplies an UserConfirmProjectListActivity with its presenter. injectMembers takes a presenter
 * from the provider on each call and stores it through BaseActivity's injector, which is how
 * mPresenter is set when the component's inject(this) runs in setupActivityComponent.
 */
package com.pelmelio.ops.mvp.ui.activity.project;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.UserConfirmProjectListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConfirmProjectListActivity_MembersInjector
    implements MembersInjector<UserConfirmProjectListActivity> {
  private final Provider<UserConfirmProjectListPresenter> mPresenterProvider;

  public UserConfirmProjectListActivity_MembersInjector(
      Provider<UserConfirmProjectListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserConfirmProjectListActivity> create(
      Provider<UserConfirmProjectListPresenter> mPresenterProvider) {
    return new UserConfirmProjectListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserConfirmProjectListActivity instance) {
    // Calls get() once per injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
