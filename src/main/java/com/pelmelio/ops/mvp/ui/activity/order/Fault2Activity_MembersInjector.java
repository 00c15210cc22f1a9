/*
 * Dagger members injector that fills the activity's injected fields from three providers: the
 * presenter through the base activity injector, then the layout manager and the picture adapter.
 * Each injectMembers call takes a fresh value from every provider.
 */
package com.pelmelio.ops.mvp.ui.activity.order;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultPresenter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fault2Activity_MembersInjector implements MembersInjector<Fault2Activity> {
    private final Provider<FaultPresenter> mPresenterProvider;
    private final Provider<CustomLinearLayoutManager> mLayoutManagerProvider;
    private final Provider<PictureAdapter> mAdapterProvider;


    public Fault2Activity_MembersInjector(Provider<FaultPresenter> mPresenterProvider, Provider<CustomLinearLayoutManager> mLayoutManagerProvider, Provider<PictureAdapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
        this.mAdapterProvider = mAdapterProvider;
    }


    public static MembersInjector<Fault2Activity> create(Provider<FaultPresenter> mPresenterProvider, Provider<CustomLinearLayoutManager> mLayoutManagerProvider, Provider<PictureAdapter> mAdapterProvider) {

        return new Fault2Activity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
    }

    /**
     * initData uses all three fields, so this must have run before it.
     */
    @Override
    public void injectMembers(Fault2Activity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * Writes straight into the package-visible field, so that field cannot be private.
     */
    public static void injectMLayoutManager(Fault2Activity instance, CustomLinearLayoutManager mLayoutManager) {
        instance.mLayoutManager = mLayoutManager;
    }

    public static void injectMAdapter(Fault2Activity instance, PictureAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }


}
