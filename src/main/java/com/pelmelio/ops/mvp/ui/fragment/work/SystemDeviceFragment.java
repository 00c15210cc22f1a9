/*
 * Shows the subsystems of the current project, one row per system type, with a footer list of
 * devices. A sticky ProjectBean event stores the project id and activate type, then asks the
 * presenter to load subsystems using the stored user's token. The presenter replies through
 * showSystemContent, which keeps the full list in sys_list0 and shows a copy without repeated
 * types. Tapping a row collects the ids of every subsystem of that type and opens
 * SystemGroupActivity with them. showDeviceContent fills the footer page by page, and EventBus
 * registration runs from initData to onDestroyView.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerSystemDeviceFragmentComponent;
import com.pelmelio.ops.di.module.SystemDeviceFragmentModule;
import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.SystemDeviceFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.work.SystemGroupActivity;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;
import com.pelmelio.ops.mvp.ui.adapter.SystemAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目下的子系统列表
 */
public class SystemDeviceFragment extends BaseFragment<SystemDeviceFragmentPresenter> implements SystemDeviceFragmentContract.View {

    /**
     * Extra view added below the subsystem rows; it holds footer_recycleView, which shows device
     * records through mDeviceAdapter.
     */
    private View footerView;
    private RecyclerView footer_recycleView;
    @Inject
    SystemAdapter mAdapter;
    @Inject
    AddressDeviceAdapter mDeviceAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Empty-state view, set on mAdapter only when no subsystems arrive; recyclerView's parent is
     * used for layout params only.
     */
    private View notDataView;
    private UserBean userBean;
    private List<ProjectBean>  projectBeanList;
    /**
     * Device records for the footer; mDeviceAdapter is given this same list, so replacing or
     * appending here changes what it shows.
     */
    private List<DeviceMainBean>  list=new ArrayList<>();
    /**
     * Full subsystem list as last received, kept so a click can gather every subsystem id that
     * shares the tapped row's type.
     */
    List<SystemMainBean>  sys_list0= new ArrayList<>();
    /**
     * Working copy handed to removeDuplicate; the adapter gets the deduplicated copy, or this list
     * itself when nothing arrived.
     */
    List<SystemMainBean>  sys_list= new ArrayList<>();
    /**
     * Project whose subsystems are requested; starts at 1 and is replaced by the id of each
     * received ProjectBean.
     */
    private long projectId=1;
    private long systemId=0;
    /**
     * Device page number: 1 replaces the footer list, above 1 appends to it, and it is compared
     * with the page count to toggle load-more.
     */
    private int page=1;
    private int pos=0;
    /**
     * Passed on to SystemGroupActivity; set by the one-argument constructor and overwritten by
     * each ProjectBean event.
     */
    private int activateType=0;

    public SystemDeviceFragment() {
    }

    public SystemDeviceFragment(int activateType) {
        this.activateType = activateType;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and fills mPresenter,
        // mLayoutManager, mAdapter and mDeviceAdapter, which initMyView and the request methods
        // rely on.
        DaggerSystemDeviceFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .systemDeviceFragmentModule(new SystemDeviceFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_addre_develce, container, false);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // The event handler is sticky, so a ProjectBean posted before registration is still
        // delivered to this fragment.
        EventBus.getDefault().register(this);
        userBean= GreenDaoUtil.getUserBean();
        projectBeanList=GreenDaoUtil.getProjectBeanList();
        sys_list.clear();
        initMyView();
    }

    private void initMyView() {
        // Refresh and load-more start off; showDeviceContent turns load-more on only while more
        // device pages remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        notDataView=getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_device_view, (ViewGroup) recyclerView.getParent(),false);
        footer_recycleView=footerView.findViewById(R.id.recyclerView);
        footer_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        footer_recycleView.setAdapter(mDeviceAdapter);
        // Adding the footer to mAdapter makes the device list scroll as part of the subsystem
        // list, below its rows.
        mAdapter.addFooterView(footerView);

            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Resetting page makes the next device result replace the footer list;
                    // systemId records the tapped subsystem.
                    page=1;
                    systemId= mAdapter.getData().get(position).getId();
                    String systemIds="";
                    // Joins with a trailing comma the ids of every subsystem in sys_list0 whose
                    // type equals the tapped row's; e.g. ids 4 and 9 of one type give "4,9,".
                    for (int i = 0; i < sys_list0.size(); i++) {
                        if (mAdapter.getData().get(position).getType().equals(sys_list0.get(i).getType())) {
                            systemIds+=sys_list0.get(i).getId()+",";
                        }
                    }
					//根据系统分组进入下一个界面
                    Intent intent11=new Intent(getActivity(),SystemGroupActivity.class);
                // Cutting the last character removes the trailing comma, so "4,9," is sent as
                // "4,9".
                intent11.putExtra("systemIds",systemIds.substring(0,systemIds.length()-1));
					intent11.putExtra("type",mAdapter.getData().get(position).getType());
					intent11.putExtra("activateType",activateType);
                    startActivity(intent11);
            });
    }


    //切换项目时收到一个ProjectBean对象
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEventBus(ProjectBean event) {
        if (event != null){
            // The stored user is read again so the request carries the current token.
            activateType=event.getActivateType();
            userBean= GreenDaoUtil.getUserBean();
            projectId = event.getId();
            getProMySys();
        }
    }

    /**
     * 获取项目下的子系统列表
     */
    private void getProMySys(){
        // Without a stored user there is no token, so no request is sent and the list keeps its
        // old contents.
        if (userBean!=null) {
            mPresenter.getProMySys(getActivity(), userBean.getToken(), projectId + "", new OkGoApi().getProMySysUrl());
        }
    }

    /**
     * 显示子系统列表
     * @param list
     */
    @Override
    public void showSystemContent(List<SystemMainBean> list){
        // Both lists are cleared first so a new project's subsystems never mix with the previous
        // project's.
        sys_list.clear();
        sys_list0.clear();
        if (list != null && list.size() > 0) {
            sys_list0.addAll(list);
            sys_list.addAll(list);
            //去掉重复的系统（同一个系统但不同的子系统）
         mAdapter.setNewData(removeDuplicate(sys_list));
         mAdapter.notifyDataSetChanged();
        } else {
            // On null or empty input the adapter gets the cleared list, which makes it show
            // notDataView.
            mAdapter.setNewData(sys_list);
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 去掉重复的系统（同一个系统但不同的子系统）
     * @param mlist
     */
    public List<SystemMainBean>  removeDuplicate(List<SystemMainBean>  mlist) {
        // Works on a copy so the caller's list is untouched. For each i, j walks from the end down
        // to i+1 and removes entries whose type equals entry i's, so the first entry of each type
        // stays in its place; walking backwards keeps the unvisited indices valid after a removal.
        // Example: types A,B,A,C,B: i=0 removes index 2, giving A,B,C,B; i=1 removes index 3,
        // giving A,B,C.
        List<SystemMainBean>  list=new ArrayList<>();list.addAll(mlist);
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getType().equals(list.get(i).getType())) {
                        list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * 显示设备列表
     */
    @Override
    public void showDeviceContent(DeviceBean bean){
        // Records are used only if the bean exists and has at least one; otherwise the footer list
        // is emptied whatever the page.
        if (bean!=null&&bean.getRecords().size()>0) {
            if (page==1) {
                list.clear();
                list.addAll(bean.getRecords());
            }
            if (page>1) {
                list.addAll(bean.getRecords());
            }
        } else {
            list.clear();
        }
        mDeviceAdapter.setNewData(list);
        mDeviceAdapter.notifyDataSetChanged();
        // Load-more stays on only while page is below the pages count; e.g. page 2 of 3 keeps it
        // on, while page 3 of 3 or a null bean turns it off.
        if(bean==null||page>=bean.getPages()){
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The view may already be gone when a request finishes, so the layout is checked before
        // its animations are stopped.
        if (refreshLayout==null){
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
    public void setData(Object data) {
        if (data!=null &&data instanceof Message){
            Message message= (Message) data;
            switch (message.what) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initData, so no event reaches the fragment after its views
        // are destroyed.
        EventBus.getDefault().unregister(this);
    }

}
