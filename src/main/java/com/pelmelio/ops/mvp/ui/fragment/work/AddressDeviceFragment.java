/*
 * Shows a project's locations as a drill-down list, with a horizontal breadcrumb above it and a
 * paged list of the devices at the chosen location below it. A sticky ProjectBean event resets the
 * path and asks the presenter for addresses, devices, bluetooth records and engineers; the
 * presenter answers through the show* callbacks. Tapping an address pushes it onto the breadcrumb
 * and reloads both lists for it, and tapping a breadcrumb entry trims the path back to that entry.
 * While the view exists, the static handler_ lets other screens trigger reloads.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.pelmelio.ops.di.component.DaggerAddressDeviceComponent;
import com.pelmelio.ops.di.module.AddressDeviceModule;
import com.pelmelio.ops.mvp.contract.AddressDeviceContract;
import com.pelmelio.ops.mvp.enumconstans.UserRoleEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.AddressDevicePresenter;
import com.pelmelio.ops.mvp.ui.adapter.AddressAdapter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceHeaderAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class AddressDeviceFragment extends BaseFragment<AddressDevicePresenter> implements AddressDeviceContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    AddressAdapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    private View footerView;
    private View headerView;
    private View notDataView;

    @Inject
    AddressDeviceHeaderAdapter mAdderHeaderAdapter;
    @Inject
    AddressDeviceAdapter mDeviceAdapter;

    private RecyclerView header_recycleView;
    private RecyclerView footer_recycleView;

    /**
     * Breadcrumb path, root first. It is passed to the header adapter after each change.
     */
    private List<AddressBean> addre_header_list = new ArrayList<>();
    /**
     * Size of addre_header_list after the last breadcrumb change. The header click handler counts
     * from it how many trailing entries to drop, so it must be updated whenever the path changes.
     */
    private int addre_old_header_size;


    /**
     * Device rows shown in the footer list. Page 1 replaces them and later pages append to them.
     */
    private List<DeviceMainBean> list = new ArrayList<>();
    private AddressBean addressBean = new AddressBean();
    private long projectId = 1l;
    /**
     * Parent id for the address request; 0 asks for the project's top-level locations.
     */
    private long addrParentId = 0;
    private int deviceParentId = 0;
    /**
     * Location whose devices are listed. While it is 0, no device request is made and the device
     * list is emptied.
     */
    private long locationId = 0;
    /**
     * page is the page being requested, loadedPage is the last page whose result arrived, and size
     * is the number of rows per page.
     */
    private int page = 1;
    private int loadedPage = 0;
    private int size = 10;
    private int activateType = 0;
    private List<ProjectBean> projectBeanList;
    private String systemIds;
    private Config2Bean config2Bean;
    private UserBean userBean;
    private List<EngineerBean> enginnerlist;

    private List<BlueToothMainBean> mToothList;


    public static final int FLASH2_ = 22222;
    /**
     * Message codes read by handler_: FLASH_ reloads the bluetooth records and the address list,
     * and FLASH_IMG reloads the device list.
     */
    public static final int FLASH_ = 201352;
    public static final int FLASH_IMG = 2;
    /**
     * Static, so other screens can post FLASH_IMG or FLASH_ messages here; it is cleared when the
     * view is destroyed and created again with the next view.
     */
    public static Handler handler_ = null;

    public AddressDeviceFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this fragment as the contract view. inject fills mPresenter
        // and the four @Inject fields, which initData relies on.
        DaggerAddressDeviceComponent
                .builder()
                .appComponent(appComponent)
                .addressDeviceModule(new AddressDeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addre_develce, container, false);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering can deliver an already posted sticky ProjectBean to MessageEventBus straight
        // away.
        EventBus.getDefault().register(this);
        // The cached config, user and project list come from the local database; config2Bean later
        // feeds getHaveRole.
        config2Bean = GreenDaoUtil.getConfigBean();
        this.userBean = GreenDaoUtil.getUserBean();
        projectBeanList = GreenDaoUtil.getProjectBeanList();
        initMyView();
        // Recreated with each view. Returning false leaves the message unconsumed, so the
        // Handler's own empty handleMessage also runs.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_IMG:
                    getDataDevice();
                    break;
                case FLASH_:
                    getProTooth(projectId);
                    getDataAddre();
                    break;

            }
            return false;
        });
    }


    /**
     * Sticky, so a project chosen before this fragment existed still arrives. Each event restarts
     * navigation at the project root.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEventBus(ProjectBean projectBean) {
        if (projectBean != null) {
            activateType = projectBean.getActivateType();
            userBean = GreenDaoUtil.getUserBean();
            mToothList = GreenDaoUtil.getBuleToothProList(projectBean.getId());
            if (userBean != null) {
                // systemIds is replaced only by a non-empty value; when set, it filters the device
                // request.
                if (projectBean.getSystemIds() != null && !projectBean.getSystemIds().isEmpty()) {
                    systemIds = projectBean.getSystemIds();
                }
                projectId = projectBean.getId();
                // The path state goes back to the root, so with locationId 0 the getDataDevice
                // call below only clears the device list.
                addrParentId = 0;
                addre_header_list.clear();
                addre_old_header_size = 0;
                locationId = 0;
                page = 1;
                getProTooth(projectId);
                getDataAddre();
                getDataDevice();
                getProEnginner();

            }

        }
    }

    //获取项目下蓝牙数据
    private void getProTooth(long projectId) {
        // Skipped when no user is stored, because the request needs its token.
        if (userBean != null) {
            String lastUpdateTime = "";


            mPresenter.getProTooth(getActivity(), userBean.getToken(), lastUpdateTime, new OkGoApi(projectId).getProToothUrl());
        }

    }

    //请求项目下所有的工程师

    private void getProEnginner() {
        if (userBean != null) {
            mPresenter.getEnngerList(getActivity(), userBean.getToken(), new OkGoApi(projectId).getProEnginnerUrl());
        }

    }


    /**
     * Asks for the children of addrParentId. The wait dialog opened here is closed in
     * showAddressContent.
     */
    private void getDataAddre() {
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("parentId", addrParentId);
        mPresenter.getAddressList(userBean.getToken(), params);
    }

    /**
     * Requests the current page of devices at locationId, filtered by systemIds when present;
     * showDeviceContent closes the dialog and merges the page. With no location chosen, it instead
     * ends any refresh or load-more and shows an empty list.
     */
    private void getDataDevice() {
        if (locationId != 0) {
            LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("size", size);
            //父节点id
            params.put("parentId", deviceParentId);
            //位置id
            params.put("locationId", locationId);
            params.put("projectId", projectId);
            if (systemIds != null && !systemIds.isEmpty()) {
                params.put("systemIds", systemIds);
            }
            mPresenter.getDeviceList(userBean.getToken(), params);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            list.clear();
            mDeviceAdapter.setActivateType(activateType);
            mDeviceAdapter.setNewData(list);
            mDeviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from initData after binding and injection, because it uses recyclerView,
     * refreshLayout and the injected adapters. The breadcrumb and the device list live in their
     * own RecyclerViews, added as the header and footer of the address adapter, so all three
     * scroll as one list.
     */
    private void initMyView() {

        // Refresh resets to the first page; load-more asks for the page after the last one that
        // loaded, so a failed load-more is retried, and showDeviceContent appends the page when
        // page is above 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataDevice();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = loadedPage + 1;
            getDataDevice();
        });
        //创建 addressDeviceList 头部
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_device_view, (ViewGroup) recyclerView.getParent(), false);
        header_recycleView = headerView.findViewById(R.id.rv_header);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
        header_recycleView.setLayoutManager(linearLayoutManager);
        header_recycleView.setAdapter(mAdderHeaderAdapter);
        // Example: with the path [root, A, B, C] and an old size of 4, tapping A at position 1
        // runs the loop for i = 2 and 3, dropping C and then B to leave [root, A].
        mAdderHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (int i = position + 1; i < addre_old_header_size; i++) {
                addre_header_list.remove(addre_header_list.size() - 1);
            }
            mAdderHeaderAdapter.setNewData(addre_header_list);
            mAdderHeaderAdapter.notifyDataSetChanged();
            header_recycleView.scrollToPosition(addre_header_list.size() - 1);
            addre_old_header_size = addre_header_list.size();
            // The root entry has id 0, so tapping it returns to the top-level locations and,
            // through locationId 0, to an empty device list.
            if (mAdderHeaderAdapter.getData().get(position).getId() == 0) {
                addrParentId = 0;
            } else {
                addrParentId = mAdderHeaderAdapter.getData().get(position).getId();
            }
            // Paging restarts so the device list for the new location begins at its first page.
            page = 1;
            getDataAddre();
            //此处区了parentid  并非头部与设备所用字段不一致
            locationId = addrParentId;
            getDataDevice();
        });

        //创建 addressDeviceList 脚部
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_device_view, (ViewGroup) recyclerView.getParent(), false);
        footer_recycleView = footerView.findViewById(R.id.recyclerView);
        footer_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        footer_recycleView.setAdapter(mDeviceAdapter);

        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerView);
        mAdapter.setActivateType(activateType);

        addre_header_list.clear();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // contains relies on AddressBean equality, so an entry already on the path is not
            // added twice. setMyData also hands the path to the address adapter.
            if (!addre_header_list.contains(mAdapter.getData().get(position))) {
                addre_header_list.add(mAdapter.getData().get(position));
            }
            mAdderHeaderAdapter.setNewData(addre_header_list);
            mAdderHeaderAdapter.notifyDataSetChanged();
            header_recycleView.scrollToPosition(addre_header_list.size() - 1);
            mAdapter.setMyData(addre_header_list);
            mAdapter.notifyDataSetChanged();
            addre_old_header_size = addre_header_list.size();

            // The tapped address becomes the new parent. Example: tapping id 57 loads the children
            // of 57 and the devices located at 57.
            addrParentId = mAdapter.getData().get(position).getId();
            page = 1;
            getDataAddre();
            //此处区了parentid  并非头部与设备所用字段不一致
            locationId = addrParentId;
            getDataDevice();
        });

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Returns early when no view is bound to refreshLayout.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setData(@Nullable Object data) {
        if (data != null && data instanceof Message) {
            switch (((Message) data).what) {
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    //项目下的蓝牙数据
    @Override
    public void showBlueToothContent(BlueToothBean records) {
        // Stored records for the project's known bluetooth ids, read when the project event
        // arrived, are cleared first. Every returned record is then written, so the store holds
        // the latest response.
        if (mToothList != null && mToothList.size() > 0) {
            for (int i = 0; i < mToothList.size(); i++) {
                GreenDaoUtil.ClearBlueTooth(mToothList.get(i).getId());
            }
        }
        if (records != null && records.getRecords() != null && records.getRecords().size() > 0) {
            for (BlueToothMainBean blueToothMainBean : records.getRecords()) {
                GreenDaoUtil.addUpdateBlueTooth(blueToothMainBean);
            }
        }
    }

    //获取项目所有工程师
    @Override
    public void showEnginner(List<EngineerBean> enginnerBean) {
        // Kept for later checks. An empty or null list leaves the role flag at 0.
        enginnerlist = enginnerBean;
        mAdapter.setHaveRole(0);
        mAdapter.notifyDataSetChanged();
        if (enginnerlist != null && enginnerlist.size() > 0) {
            // The flag is reset to 0 above and granted here when the user has the role.
            if (getHaveRole(enginnerlist) == 1) {
                mAdapter.setHaveRole(1);
                mAdapter.notifyDataSetChanged();

            }
        }
    }

    //地址列表
    @Override
    public void showAddressContent(List<AddressBean> list_addtess) {
        // At the project root, the breadcrumb gets its root entry with id 0 once. addressBean is a
        // single reused instance, so contains finds it on later loads.
        if (addrParentId == 0) {
            addressBean.setId((long) 0);
            addressBean.setName("项目");

            if (!addre_header_list.contains(addressBean)) {
                addre_header_list.add(addressBean);
            }
            mAdderHeaderAdapter.setNewData(addre_header_list);
            mAdderHeaderAdapter.notifyDataSetChanged();
        }

        // The received addresses replace the address list at every level.
        mAdapter.setNewData(list_addtess);
        mAdapter.notifyDataSetChanged();

        LoadUtil.dismissQMUITIpDialog();
    }

    //设备列表
    @Override
    public void showDeviceContent(DeviceBean deviceBean) {
        // Recorded first, so the next load-more asks for the page after this one. Example: with 3
        // pages, page 2 arrives, its rows are appended and load-more stays on; page 3 then turns
        // load-more off.
        loadedPage = page;
        if (deviceBean != null && deviceBean.getRecords().size() > 0) {
            if (page == 1) {
                list.clear();
                list.addAll(deviceBean.getRecords());
            }
            if (page > 1) {
                list.addAll(deviceBean.getRecords());
            }
        } else {
            // A result with no records empties the list on any page.
            list.clear();
        }
        mDeviceAdapter.setActivateType(activateType);
        mDeviceAdapter.setNewData(list);
        mDeviceAdapter.notifyDataSetChanged();


        // Load-more stays enabled only while the server's page count is above the current page.
        if (page >= deviceBean.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in initData, so this pairs with it; the static handler_ is cleared too.
        EventBus.getDefault().unregister(this);
        if (handler_ != null) {
            // Pending reload messages are dropped so that none runs after the view is gone.
            handler_.removeCallbacksAndMessages(null);
        }
        handler_ = null;
    }

    /**
     * Returns 1 for a grant and 0 otherwise. i never changes, so every grant leaves through an
     * early return.
     */
    private int getHaveRole(List<EngineerBean> enginnerList) {
        int i = 0;
        // The platform flag in the stored config grants the role outright. Otherwise the current
        // user must be listed as MANAGER or LEADER; below API 24 (no streams) a plain loop checks
        // that.
        if (config2Bean != null && config2Bean.getDevicePlatform()) {
            return 1;
        } else {
            if (enginnerList != null && enginnerList.size() != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    boolean b = enginnerList.stream().anyMatch(it -> {
                        String id1 = it.getUser().getUuid();
                        String id2 = userBean.getUuid();
                        boolean a = id1.equals(id2) && (it.getType().equals(UserRoleEnum.MANAGER.getCode()) || it.getType().equals(UserRoleEnum.LEADER.getCode()));
                        return a;
                    });
                    if (b) {
                        return 1;
                    }
                } else {
                    for (EngineerBean it : enginnerList) {
                        if (it.getUser().getUuid().equals(userBean.getUuid()) && (it.getType().equals(UserRoleEnum.MANAGER.getCode()) || it.getType().equals(UserRoleEnum.LEADER.getCode()))) {
                            return 1;
                        }
                    }
                }
            }
        }
        return i;
    }

}
