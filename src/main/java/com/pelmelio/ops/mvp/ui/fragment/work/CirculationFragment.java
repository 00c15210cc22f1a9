/*
 * Shows the flow log for either a fault work order or an inspection task in a RecyclerView.
 * initData reads the order, task and type from the fragment arguments, builds the view and asks
 * the presenter for the log that matches the type. The result comes back through showLogContent,
 * which tags each entry with a display type before handing the list to the adapter. For orders, a
 * header with the fault cause or description sits above the list, and a FLASH_ message on the
 * static handler repeats the same load.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerCirculationFragmentComponent;
import com.pelmelio.ops.di.module.CirculationFragmentModule;
import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.CirculationFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.CirculationAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CirculationFragment  extends BaseFragment<CirculationFragmentPresenter> implements CirculationFragmentContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;
    private UserBean userBean;
    private WorkOrderMainBean faultBean;
    private TaskMainBean taskMainBean;
    /**
     * Selects the data source: 1 loads the task's log from taskMainBean, and any other value loads
     * the order's log from faultBean.
     */
    private int type;//0故障、1巡检

    private View headerView;
    private TextView tvFaultDesc;
    /**
     * Layout manager and adapter are set by the members injector before initData runs, which is
     * why they are package-private.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    CirculationAdapter mAdapter;

    /**
     * Static and replaced by each new instance in initData; senders must check it for null.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 0x001;
    public static final int FINISH_ = 0x002;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCirculationFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .circulationFragmentModule(new CirculationFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circulation, container, false);

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();

        // Requires arguments to be set; missing keys give null beans and type 0, and the matching
        // loader below then needs its bean to be non-null.
        faultBean = (WorkOrderMainBean) getArguments().getSerializable("bean");
        taskMainBean = (TaskMainBean) getArguments().getSerializable("taskMainBean");
        type = getArguments().getInt("type",0);

        initMyView();
        if (type == 1) {
            getTaskCirculation();
        }else {
            getCirculationData();
        }

        // FLASH_ reloads by the same type rule as the first load; other what-codes are ignored,
        // and false lets normal handling continue.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    if (type == 1) {
                        getTaskCirculation();
                    }else {
                        getCirculationData();
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        // Inflated against the list's parent without attaching it, so it can be added to the
        // adapter as a header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_circulation_view,(ViewGroup)recyclerView.getParent(),false);
        tvFaultDesc = headerView.findViewById(R.id.tvFaultDesc);

        ArmsUtils.configRecyclerView(recyclerView,mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Only orders get the header; tasks get a plain list.
        if (faultBean != null && type != 1) {
            //设置Header布局
            mAdapter.addHeaderView(headerView);
            // Order type 1 shows the fault cause and any other type shows the description; an
            // empty string leaves the header text unchanged.
            if (faultBean.getType()==1) {
                //故障
                if (!StringUtils.isEmpty(faultBean.getFaultCause()))
                    tvFaultDesc.setText(faultBean.getFaultCause());
            }else {
                if (!StringUtils.isEmpty(faultBean.getDescribe()))
                tvFaultDesc.setText(faultBean.getDescribe());
            }
        }
    }

    private void getCirculationData() {
        // Needs both userBean and faultBean to be non-null; neither is checked here.
        mPresenter.getCirculation(userBean.getToken(),faultBean.getId());
    }

    private void getTaskCirculation() {
        // Needs userBean and taskMainBean to be non-null; it is only reached when type is 1.
        mPresenter.getTaskCirculation(userBean.getToken(),taskMainBean.getId());
    }

    @Override
    public void showLogContent(List<CirculationBean> beanList) {
        // Streams are used on API 24 and above; older devices tag the entries with a plain loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both paths change the beans in place and give the adapter a list holding the same
            // entries. Example: with type 1 and a task of type 0, every entry gets mType 3, and a
            // task of any other type gives 4. For orders, mType copies the order's type. Entries
            // keep their previous mType when the needed bean is null, and beanList must not be
            // null.
            List<CirculationBean> collect = beanList.stream().map(it -> {
                if (type == 1) {
                    if (taskMainBean != null) {
                        it.setmType(taskMainBean.getType() == 0 ? 3 : 4);
                    }
                }else {
                    if (faultBean != null) {
                        it.setmType(faultBean.getType());
                    }
                }
                return it;
            }).collect(Collectors.toList());
            mAdapter.setNewData(collect);
            mAdapter.notifyDataSetChanged();
        } else {
            // Copied so the adapter gets its own list object; the entries are still the same
            // objects.
            List<CirculationBean> collect = new ArrayList<>(beanList);
            for (CirculationBean it : collect) {
                if (type == 1) {
                    if (taskMainBean != null) {
                        it.setmType(taskMainBean.getType() == 0 ? 3 : 4);
                    }
                }else {
                    if (faultBean != null) {
                        it.setmType(faultBean.getType());
                    }
                }
            }
            mAdapter.setNewData(collect);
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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void setData(Object data) {
        if (data != null && data instanceof Message) {
            switch (((Message) data).what) {
                case FINISH_:
                    break;
            }
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having stored the unbinder, and releases the bindings made there.
        this.unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the view from the base class and keeps the handle for
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
