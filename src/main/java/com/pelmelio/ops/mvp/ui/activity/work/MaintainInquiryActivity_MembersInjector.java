/*
 * Fills a MaintainInquiryActivity's injected fields. The two providers passed to create or the
 * constructor are kept, and each injectMembers call draws one presenter and one layout manager
 * from them. The presenter is handed to the shared BaseActivity helper, and the layout manager is
 * written straight into the activity's field.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.MaintainInquryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintainInquiryActivity_MembersInjector implements MembersInjector<MaintainInquiryActivity> {
    private final Provider<MaintainInquryPresenter> mPresenterProvider;

    private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

    public MaintainInquiryActivity_MembersInjector(Provider<MaintainInquryPresenter> mPresenterProvider, Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<MaintainInquiryActivity> create(Provider<MaintainInquryPresenter> mPresenterProvider, Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
        return new MaintainInquiryActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(MaintainInquiryActivity instance) {
        // The presenter is stored through BaseActivity's injector helper rather than set directly
        // here; the layout manager is set after it.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
    }

    /**
     * Public and static, so a value can be set without a provider; it assigns whatever it is
     * given, including null, with no checks.
     */
    public static void injectMLayoutManager(MaintainInquiryActivity instance, RecyclerView.LayoutManager mLayoutManager) {
        instance.mLayoutManager = mLayoutManager;
    }
}
