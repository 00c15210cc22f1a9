/*
 * Dagger members injector for ArchiveListActivity: it holds a presenter provider, and
 * injectMembers sets the activity's presenter through the base activity's injector.
 */
package com.pelmelio.ops.mvp.ui.activity.archive;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ArchiveListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveListActivity_MembersInjector implements MembersInjector<ArchiveListActivity> {
  private final Provider<ArchiveListPresenter> mPresenterProvider;

  public ArchiveListActivity_MembersInjector(Provider<ArchiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArchiveListActivity> create(
      Provider<ArchiveListPresenter> mPresenterProvider) {
    return new ArchiveListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArchiveListActivity instance) {
    // Calls get() on every injection, so the provider's scope decides whether a new presenter is
    // created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
