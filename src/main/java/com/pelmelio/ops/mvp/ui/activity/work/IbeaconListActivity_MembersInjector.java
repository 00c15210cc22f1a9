/*
 * Injects an IbeaconListActivity's presenter: the provider given to the constructor or create is
 * kept, and each injectMembers call takes one presenter from it and passes it to BaseActivity's
 * injector, which sets mPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.IbeaconListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IbeaconListActivity_MembersInjector implements MembersInjector<IbeaconListActivity> {
  private final Provider<IbeaconListPresenter> mPresenterProvider;

  public IbeaconListActivity_MembersInjector(Provider<IbeaconListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IbeaconListActivity> create(
      Provider<IbeaconListPresenter> mPresenterProvider) {
    return new IbeaconListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IbeaconListActivity instance) {
    // The provider is asked again on each call, so whether instances are shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
