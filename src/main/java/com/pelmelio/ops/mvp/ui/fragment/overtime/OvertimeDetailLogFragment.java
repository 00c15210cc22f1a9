/*
 * Lists the log entries of one overtime application in a vertical RecyclerView. initData takes the
 * id from the host activity's intent and the user from the local store. initMyView then attaches
 * the layout manager and adapter before asking the presenter for the log, and the presenter
 * answers through showLogList.
 */
package com.pelmelio.ops.mvp.ui.fragment.overtime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOvertimeDetailLogFragmentComponent;
import com.pelmelio.ops.di.module.OvertimeDetailLogFragmentModule;
import com.pelmelio.ops.mvp.contract.OvertimeDetailLogFragmentContract;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyLogBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OvertimeDetailLogFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.OvertimeDetailLogAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.List;

import butterknife.BindView;

/**
 * 加班日志
 */

public class OvertimeDetailLogFragment extends BaseFragment<OvertimeDetailLogFragmentPresenter> implements OvertimeDetailLogFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserBean userBean;
    private long overtimeId;
    private LinearLayoutManager manager;
    /**
     * Created with the fragment, so it can be attached in initMyView before the request and then
     * filled by showLogList.
     */
    private OvertimeDetailLogAdapter adapter =new OvertimeDetailLogAdapter();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOvertimeDetailLogFragmentComponent
                .builder()
                .appComponent(appComponent)
                .overtimeDetailLogFragmentModule(new OvertimeDetailLogFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overtime_log, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 0 when the intent has no overtimeId extra.
        overtimeId = getActivity().getIntent().getLongExtra("overtimeId", 0L);
        userBean = GreenDaoUtil.getUserBean();

        initMyView();
    }

    private void initMyView() {
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        getOvertimeDetailLog(overtimeId);
    }

    /**
     * No request is made without a stored user or an injected presenter, and the list then stays
     * empty.
     */
    private void getOvertimeDetailLog(long overtimeId) {
        if (userBean != null && mPresenter != null) {
            mPresenter.getOvertimeDetailLog(userBean.getToken(), overtimeId);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLogList(List<OvertimeApplyLogBean> logList) {
        // A null or empty list returns early, so the adapter keeps what it showed before, which is
        // nothing on first load.
        if(logList==null|| logList.size()==0)
            return;
        // Replaces the adapter's data with the received list and redraws all rows.
        adapter.setNewData(logList);
        adapter.notifyDataSetChanged();
    }
}
