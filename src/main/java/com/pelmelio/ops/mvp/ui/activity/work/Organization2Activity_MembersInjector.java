/*
 * Dagger members injector for Organization2Activity: it keeps the presenter provider and, in each
 * injectMembers call, takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter; create is its static factory.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OrgnizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Organization2Activity_MembersInjector implements MembersInjector<Organization2Activity> {
  private final Provider<OrgnizationPresenter> mPresenterProvider;

  public Organization2Activity_MembersInjector(Provider<OrgnizationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Organization2Activity> create(
      Provider<OrgnizationPresenter> mPresenterProvider) {
    return new Organization2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Organization2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
