/*
 * Shows a change order's circulation log as a RecyclerView list. initData reads the stored config
 * and user, takes the order id from the fragment arguments and calls initMyView, which sets up the
 * list and sends a single request for the log. The presenter answers through showContent, which
 * fills the adapter only when records came back. Because nothing else requests the log again, the
 * list shows only what that first request returned.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerChangeOrderCirculationFragmentComponent;
import com.pelmelio.ops.di.module.ChangeOrderCirculationFragmentModule;
import com.pelmelio.ops.mvp.contract.ChangeOrderCirculationFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderLogBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ChangerOrderCirculationFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.ChangeOrderCirculationAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.List;

import butterknife.BindView;

/**
 * Description : 流转图
 */

public class ChangerOrderCirculationFragment extends BaseFragment<ChangerOrderCirculationFragmentPresenter> implements ChangeOrderCirculationFragmentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView rvCoCircula;

    private UserBean userBean;
    private Config2Bean config2Bean;
    private ChangeOrderCirculationAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once in initData and used to build the log request URL.
     */
    private int changerOrder_id;  //变更单ID


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChangeOrderCirculationFragmentComponent.builder()
                .appComponent(appComponent)
                .changeOrderCirculationFragmentModule(new ChangeOrderCirculationFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circulation, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        config2Bean = GreenDaoUtil.getConfigBean();
        userBean = GreenDaoUtil.getUserBean();
        // Arguments are required here; without them getArguments() returns null and this line
        // throws, and a missing "id" key reads as 0.
        changerOrder_id = getArguments().getInt("id");
        initMyView();
    }


    private void initMyView(){
        layoutManager=new LinearLayoutManager(getActivity());
        rvCoCircula.setLayoutManager(layoutManager);
        mAdapter = new ChangeOrderCirculationAdapter();
        rvCoCircula.setAdapter(mAdapter);

        // The adapter is attached before the request, so showContent always has an adapter to
        // fill.
        getChangeOrderLoglist();

    }

    //变更单流程图
    private void getChangeOrderLoglist(){
        // No request is made when no user is stored, and the list stays empty.
        if (userBean != null) {  //如果这个是空说明没有登陆
            // OkGoApi is built with the order id so that getChangeOrderLogUrl targets this order's
            // log.
            mPresenter.getChangeOrderLoglist(getActivity(),userBean.getToken(),new OkGoApi(changerOrder_id).getChangeOrderLogUrl());
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showContent(List<ChangerOrderLogBean> list) {

        // A null or empty reply keeps whatever the adapter already shows instead of clearing it.
        if (list !=null && list.size()>0){
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}
