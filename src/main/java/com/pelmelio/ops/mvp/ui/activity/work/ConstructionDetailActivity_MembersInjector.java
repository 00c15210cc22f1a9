/*
 * Injects the one presenter field of a ConstructionDetailActivity. create wraps a provider, and
 * each injectMembers call takes a value from it and passes it to the base-activity injector, which
 * writes the base class's presenter field. The activity's views are bound separately.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ConstructionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructionDetailActivity_MembersInjector implements MembersInjector<ConstructionDetailActivity> {
  private final Provider<ConstructionDetailPresenter> mPresenterProvider;

  public ConstructionDetailActivity_MembersInjector(
      Provider<ConstructionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConstructionDetailActivity> create(
      Provider<ConstructionDetailPresenter> mPresenterProvider) {
    return new ConstructionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConstructionDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
