/*
 * Injects the presenter into an ArchivedListActivity for Dagger: each injectMembers call takes a
 * presenter from the provider and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.archive;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ArchivedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedListActivity_MembersInjector implements MembersInjector<ArchivedListActivity> {
  private final Provider<ArchivedListPresenter> mPresenterProvider;

  public ArchivedListActivity_MembersInjector(Provider<ArchivedListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArchivedListActivity> create(
      Provider<ArchivedListPresenter> mPresenterProvider) {
    return new ArchivedListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArchivedListActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
