/*
 * Injects the presenter into the archive activity. It keeps a presenter provider, and create wraps
 * a provider in a new injector. injectMembers takes one presenter from the provider and passes it
 * to the base activity's injector, which sets mPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.archive;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ArchiveOptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveOptionActivity_MembersInjector implements MembersInjector<ArchiveOptionActivity> {

  private final Provider<ArchiveOptionPresenter> mPresenterProvider;


  public ArchiveOptionActivity_MembersInjector(
      Provider<ArchiveOptionPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArchiveOptionActivity> create(
      Provider<ArchiveOptionPresenter> mPresenterProvider) {
      return new ArchiveOptionActivity_MembersInjector(
          mPresenterProvider);
  }

  @Override
  public void injectMembers(ArchiveOptionActivity instance) {
    // A presenter is fetched from the provider on each injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
