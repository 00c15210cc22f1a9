/*
 * Dagger members injector for CreateChangeOrderActivity: it holds a presenter provider and, in
 * injectMembers, passes the presenter it supplies to BaseActivity_MembersInjector, which sets the
 * activity's mPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.changeorder;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.CreateChangeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChangeOrderActivity_MembersInjector implements MembersInjector<CreateChangeOrderActivity> {
    private final Provider<CreateChangeOrderPresenter> mPresenterProvider;

    public CreateChangeOrderActivity_MembersInjector(Provider<CreateChangeOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreateChangeOrderActivity> create(Provider<CreateChangeOrderPresenter> mPresenterProvider) {
        return new CreateChangeOrderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreateChangeOrderActivity instance) {
        // Calls get() once per injection; whether that yields a fresh or shared presenter depends
        // on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
