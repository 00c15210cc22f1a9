/*
 * Collects a new service work order (project, system, start and end time, a description and up to
 * four pictures) and submits it through the presenter. Choosing a project requests that project's
 * managers, and the reply rebuilds the system choices; choosing a system fills submitSystemIdList.
 * Each picked picture first appears as a placeholder item, is uploaded to S3, and on success its
 * URL is added to submitImgList and to the adapter's list while placeholders are dropped; an
 * EventBus image-URL event takes the same path. The submit button checks the fields in a fixed
 * order before the request map is built. Other code can close this screen by sending FINISH_ to
 * the static handler_.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerConstructionComponent;
import com.pelmelio.ops.di.module.ConstructionModule;
import com.pelmelio.ops.mvp.contract.ConstructionContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TimeBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.presenter.ConstructionPresenter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.popup.ProjectPopupDelOffline;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstructionActivity extends BaseActivity<ConstructionPresenter> implements ConstructionContract.View {

    private int themeId;
    /**
     * Choices offered by the system bottom sheet; empty until the first manager reply arrives,
     * then rebuilt by showProjectManagerContent on every project change.
     */
    private List<SystemMainBean> systemBeanList = new ArrayList<SystemMainBean>();
    /**
     * Projects read from the local database in initData; initPop builds the popup only when this
     * is non-null and non-empty.
     */
    private List<ProjectBean> projectBeanList;
    /**
     * Project currently chosen by either picker; the system sheet, manager lookup and request map
     * all read it, so a project must be chosen before they run.
     */
    private ProjectBean projectBean;
    /**
     * Signed-in user from the local database; its token goes with each presenter call and its uuid
     * is matched against the project managers.
     */
    private UserBean userBean;
    private ProjectPopupDelOffline projectPopup;
    /**
     * Local file path deleted after a successful upload when it is not empty.
     */
    private String LubanComprocessPath;
    /**
     * One map per uploaded picture, holding "img" (the uploaded URL) and "type" 1; sent as
     * workOrderImgs, and its size gates the four-picture limit.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    /**
     * Message code that handler_ answers by finishing this activity.
     */
    public static final int FINISH_ = 3301928;
    /**
     * Static so other screens can reach it; a new handler replaces it on each initData.
     */
    public static Handler handler_ = null;

    private View footer_pic;//添加图片的布局
    private ImageView iv_pic_img;
    /**
     * One map per chosen system, holding "systemId"; cleared whenever the project or the system
     * choice changes.
     */
    private List<Map<String, Object>> submitSystemIdList = new ArrayList<>();

    /**
     * Most recent picker result; replaced on each result, not appended to.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * List shown by mAdapter; holds placeholders (position -100) for pictures still uploading and
     * finished items whose compressPath is the uploaded URL.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();

    /**
     * Added to the request only when nonzero.
     */
    private int deviceId = 0;
    //start为0，结束为1
    private int timeType = 0;
    /**
     * Maximum description length; drives both truncation and the remaining-characters label.
     */
    private int textSize = CommonEnum.MaxSizeCode.getCode();

    @BindView(R.id.llCtnStartTime)
    LinearLayout llCtnStartTime;
    @BindView(R.id.llCtnEndTime)
    LinearLayout llCtnEndTime;
    @BindView(R.id.rlCtnProjectName)
    RelativeLayout rlCtnProjectName;
    @BindView(R.id.rlCtnSystemName)
    RelativeLayout rlCtnSystemName;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvCtnProjectName)
    TextView tvCtnProjectName;
    @BindView(R.id.tvCtnSystemName)
    TextView tvCtnSystemName;
    @BindView(R.id.tvCtnStartTime)
    TextView tvCtnStartTime;
    @BindView(R.id.tvCtnEndTime)
    TextView tvCtnEndTime;
    @BindView(R.id.etCtnContent)
    EditText etCtnContent;
    @BindView(R.id.tvCtnContentSize)
    TextView tvCtnContentSize;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Shows selectList2 horizontally, with the add-picture footer after the items.
     */
    @Inject
    PictureAdapter mAdapter;
    @Inject
    CustomLinearLayoutManager mLayoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the contract view; mAdapter and
        // mLayoutManager are usable only after this injection.
        DaggerConstructionComponent
                .builder()
                .appComponent(appComponent)
                .constructionModule(new ConstructionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_construction;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so upload events reach ImgUrlEventBus
        // only while the screen exists.
        EventBus.getDefault().register(this);
        submitImgList.clear();
        submitSystemIdList.clear();
        selectList.clear();
        selectList2.clear();
        userBean = GreenDaoUtil.getUserBean();
        projectBeanList = GreenDaoUtil.getProjectBeanList();
        initMyView();
        initPop();

        // The callback returns false, so the handler's own handleMessage still runs after FINISH_
        // is processed.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FINISH_:
                    finish();
                    break;
            }
            return false;
        });
    }

    /**
     * Sets the toolbar, the horizontal picture row with its add footer, picture deletion and the
     * description length limit.
     */
    private void initMyView() {
        themeId = R.style.picture_white_style;
        tvTitle.setText("添加服务单");
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);

        // The row never scrolls; with at most four pictures plus the footer, every item stays in
        // place.
        mLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setAdapter(mAdapter);

        // Inflated against the RecyclerView's parent only for layout params and not attached
        // (false); the adapter adds it as a footer.
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) recyclerView.getParent(), false);
        iv_pic_img = footer_pic.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts only uploaded picture maps; once four exist a toast replaces the picker.
                int size = submitImgList.size();
                if (size < 4) {
                    PictureUtil.showActivity(ConstructionActivity.this, 4, 2, null, false);
                } else {
                    MToastUtils.Short(ConstructionActivity.this, "您最多可以上传四张图片");
                }
            }
        });
        mAdapter.addFooterView(footer_pic);

        //删除图片
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del://删除
                    for (int i = 0; i < submitImgList.size(); i++) {
                        String img = (String) submitImgList.get(i).get("img");
                        if (img != null && img.equals(selectList2.get(position).getCompressPath())) {
                            submitImgList.remove(i);
                        }
                    }
                    selectList2.remove(selectList2.get(position));
                    // The same list is passed again and a full refresh follows, so every row and
                    // the footer are redrawn after the removal.
                    mAdapter.setNewData(selectList2);
                    mAdapter.notifyDataSetChanged();

                    break;
            }
        });

        etCtnContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enforces the limit: if textSize were 10 and 12 characters were pasted, the text
                // is cut to the first 10 and the cursor moved to the end. The setText call fires
                // this watcher again, but the length is then within the limit, so it does not
                // repeat.
                if (s.toString().trim().length() > textSize) {
                    etCtnContent.setText(s.toString().substring(0, textSize));
                    etCtnContent.setSelection(textSize);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etCtnContent.getText().toString().trim();
                // Remaining count is the limit minus the trimmed length; with a limit of 10 and
                // "abc" typed, the label shows 7.
                int size = textSize - s1.length();
                tvCtnContentSize.setText("还能输入" + size + "字");
            }
        });


    }

    /**
     * Builds the project popup only when local projects exist; a choice resets the system field
     * and its ids before storing the new project and asking for its managers.
     */
    private void initPop() {
        if (projectBeanList != null && projectBeanList.size() > 0) {
            projectPopup = new ProjectPopupDelOffline(this, projectBeanList);
            projectPopup.setOnItemClickListener(new ProjectPopupDelOffline.OnItemClickListener() {
                @Override
                public void onItemClick(ProjectBean bean) {
                    projectPopup.dismiss();
                    // The system is cleared first because systems belong to a project; keeping
                    // them would submit ids from the previous project.
                    tvCtnSystemName.setText("");
                    submitSystemIdList.clear();
                    projectBean = bean;
                    tvCtnProjectName.setText(bean.getName());
                    tvCtnSystemName.setHint("未选择");
                    getManager(projectBean.getId());
                }
            });
        }
    }

    /**
     * Builds the day list for the date sheet and writes the chosen value into the start or end
     * field depending on timeType.
     */
    private void initBottomSheetTimePick() {
        String nowDate = TimeUtils.getNowString(MTimeUtil.sdf2);
        String nowTime = TimeUtils.getNowString();
        String times = TimeUtils.getNowString(MTimeUtil.sdf4) + ":30:00";

        // Hours passed to getDateAddHour: 2, or 3 when the current time is past the time built
        // from sdf4 plus ":30:00".
        int minDateJump = 2;

        if (MTimeUtil.isDateBigger(nowTime, times)) {
            minDateJump = 3;
        }

        String date1 = MTimeUtil.getDateAddHour(new Date(), minDateJump);
        String date2 = date1.substring(0, 10);

        int start = 0;
        // When the shifted time's first ten characters differ from today's sdf2 string, the
        // shifted time has moved past today and the list begins with tomorrow.
        if (!date2.equals(nowDate)) {
            start = 1;
        }
        List<TimeBean> timeBeanList = new ArrayList<>();
        List<String> items1 = new ArrayList<>();
        // Makes one entry per day offset from start to 999, so the list holds 1000 days when start
        // is 0 and 999 when it is 1; each TimeBean keeps the sdf2 full string and the sdf3 display
        // string, and items1 repeats the display strings in the same order.
        for (int i = start; i < 1000; i++) {
            TimeBean timeBean = new TimeBean();

            // A fresh Calendar on each pass makes offset i count from now rather than adding up
            // across passes.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, i);

            String allTime = MTimeUtil.sdf2.format(cal.getTimeInMillis());

            String formTime = MTimeUtil.sdf3.format(cal.getTimeInMillis());
            timeBean.setFormTime(formTime);
            timeBean.setAllTime(allTime);
            timeBeanList.add(timeBean);

            items1.add(formTime);
        }


        QMUIBottomSheetUtil.getInstance().showAddOrderTime(getActivity(), "时间选择", false, timeBeanList, items1, new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
            @Override
            public void onClick(String Time) {
                if (!StringUtils.isEmpty(Time)) {
                    // The sheet returns the choice without seconds, so ":00" is appended before
                    // display.
                    if (timeType == 0) {
                        tvCtnStartTime.setText(Time + ":00");
                    } else {
                        // An end time is accepted only when isDateBigger places it after the
                        // current start; otherwise the end field keeps its old value and a toast
                        // is shown.
                        if (MTimeUtil.isDateBigger(Time + ":00", tvCtnStartTime.getText().toString() + ":00")) {
                            tvCtnEndTime.setText(Time + ":00");
                        } else {
                            MToastUtils.Short(ConstructionActivity.this, "结束时间不能小于开始时间");
                        }

                    }
                }

            }
        });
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

    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }

    /**
     * Builds the work-order request from the form and sends it; the loading dialog shown here is
     * dismissed by showWorkOrderContent or hideLoading.
     */
    private void createWorkOrderData() {

        if (userBean != null) {
            LoadUtil.showQMUITIpDialog(this);
            Map<String, Object> options = new HashMap<>();
            // Type 1 is sent for every order created on this screen.
            options.put("type", 1);
            options.put("projectId", projectBean.getId());
            options.put("workOrderSystems", submitSystemIdList);
            if (deviceId != 0) {
                options.put("deviceId", deviceId);
            }
            options.put("applyUserUuid", userBean.getUuid());
            options.put("startTime", tvCtnStartTime.getText().toString());
            options.put("endTime", tvCtnEndTime.getText().toString());
            options.put("faultCause", etCtnContent.getText().toString());
            // workOrderImgs is left out entirely when no picture has been uploaded.
            if (submitImgList != null && submitImgList.size() > 0) {
                options.put("workOrderImgs", submitImgList);
            }
            mPresenter.createWorkOrder(userBean.getToken(), options);
        }
    }

    /**
     * Shows the loading dialog and asks the presenter for the project's managers; the reply
     * arrives in showProjectManagerContent. userBean must be non-null here.
     */
    private void getManager(long pId) {
        LoadUtil.showQMUITIpDialog(this);
        mPresenter.getProjectManager(this, userBean.getToken(), new OkGoApi(pId).getProjectManagerUrl());
    }

    @Override
    public void showImgTokenContent(@NonNull ImgToken bean) {
        TextUtils.isEmpty(bean.getToken());
    }

    @Override
    public void showWorkOrderContent(@NonNull WorkOrderMainBean bean) {
        // Dismisses the dialog before the null check, so it closes even when no order comes back.
        LoadUtil.dismissQMUITIpDialog();
        if (bean != null) {
            MToastUtils.Short(this, "提交成功");
            finish();
        }
    }

    /**
     * Rebuilds the system choices. When the user's uuid matches a manager, a pseudo entry with id
     * -1 and type "零星服务" comes first, followed by systems whose offline flag is 0. When no manager
     * matches, only systems with offline 0 are listed. When the manager list is empty, every
     * system of the project is listed.
     */
    @Override
    public void showProjectManagerContent(@NonNull List<UserBean> userBeanList) {
        LoadUtil.dismissQMUITIpDialog();
        if (userBeanList != null && userBeanList.size() > 0) {
            for (int i = 0; i < userBeanList.size(); i++) {
                String uId1 = userBeanList.get(i).getUuid();
                String uId2 = userBean.getUuid();
                // Example: managers [A, B] and user B; i=0 matches nothing and is not the last
                // index, i=1 matches, so the list gets the pseudo entry plus online systems. For
                // user C, i=1 is the last index, so the list gets online systems only.
                if (uId1.equals(uId2)) {
                    systemBeanList.clear();

                    SystemMainBean sysBean = new SystemMainBean();
                    sysBean.setId((long) -1);
                    sysBean.setType("零星服务");
                    systemBeanList.add(sysBean);

                    List<SystemMainBean> ls = projectBean.getSystemList().stream().filter(it -> it.getOffline() == 0).collect(Collectors.toList());
                    systemBeanList.addAll(ls);
                    // Returning here keeps the last-index branch from replacing the list that
                    // includes the pseudo entry.
                    return;
                } else if (i == (userBeanList.size() - 1)) {
                    systemBeanList.clear();
                    List<SystemMainBean> ls = projectBean.getSystemList().stream().filter(it -> it.getOffline() == 0).collect(Collectors.toList());
                    systemBeanList.addAll(ls);
                }
            }
        } else {
            systemBeanList.clear();
            systemBeanList.addAll(projectBean.getSystemList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean event) {
        if (event.type == 1) {
            if (!StringUtils.isEmpty(LubanComprocessPath)) {
                FileUtils.deleteFile(LubanComprocessPath);
            }

            MToastUtils.Short(this, "图片上传成功");
            Map<String, Object> map = new HashMap<>();
            map.put("img", event.url);
            map.put("type", 1);
            submitImgList.add(map);

            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(event.url);
            selectList2.add(localMedia);

            // Removes entries carrying the placeholder position -100 as the loop goes through the
            // list.
            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).getPosition() == -100) {
                    selectList2.remove(i);
                }
            }

            mAdapter.setNewData(selectList2);
            mAdapter.notifyDataSetChanged();

        } else {

            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).getPosition() == -100) {
                    selectList2.remove(i);
                }
            }

            mAdapter.setNewData(selectList2);
            mAdapter.notifyDataSetChanged();
            MToastUtils.Short(this, "图片上传失败");
        }
    }

    /**
     * Routes taps on the two time rows, the project and system rows and the submit button.
     */
    @OnClick({R.id.llCtnStartTime, R.id.llCtnEndTime, R.id.rlCtnProjectName, R.id.rlCtnSystemName, R.id.btnOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCtnStartTime:
                timeType = 0;
                initBottomSheetTimePick();
                break;
            case R.id.llCtnEndTime:
                // The end time is compared with the start time, so a start time must be chosen
                // first.
                if (StringUtils.isEmpty(tvCtnStartTime.getText().toString())) {
                    MToastUtils.Short(this, "请先选择开始时间");
                    return;
                }
                timeType = 1;
                initBottomSheetTimePick();
                break;
            case R.id.rlCtnProjectName:
                // Bottom-sheet project picker; it performs the same reset, store and manager
                // lookup as the popup in initPop.
                QMUIBottomSheetUtil.getInstance().showOnlyProject(this, new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean bean) {
                        tvCtnSystemName.setText("");
                        submitSystemIdList.clear();
                        projectBean = bean;
                        tvCtnProjectName.setText(bean.getName());
                        tvCtnSystemName.setHint("未选择");
                        getManager(projectBean.getId());
                    }
                });
                break;
            case R.id.rlCtnSystemName:
                // System choices come from the project's manager reply, so a project must be
                // chosen first.
                if (StringUtils.isEmpty(tvCtnProjectName.getText().toString())) {
                    MToastUtils.Short(this, "请先选择项目");
                    return;
                }
                QMUIBottomSheetUtil.getInstance().showOnlySystem(this, systemBeanList, new QMUIBottomSheetUtil.QMUIBottomSheetOnlySystemClickListener() {
                    @Override
                    public void onItemClick(SystemMainBean bean) {
                        // The id -1 pseudo entry opens TemConstructionActivity with the project's
                        // name and id and leaves this form's system unset.
                        if (bean.getId() == -1) {
                            Intent intent = new Intent(ConstructionActivity.this, TemConstructionActivity.class);
                            intent.putExtra("pName", projectBean.getName());
                            intent.putExtra("pId", projectBean.getId());
                            startActivity(intent);
                        } else {
                            // Every system whose type equals the chosen type name is added; two
                            // systems of type X with ids 5 and 8 produce two systemId maps.
                            submitSystemIdList.clear();
                            String typeName = bean.getType();
                            tvCtnSystemName.setText(typeName);
                            for (int i = 0; i < systemBeanList.size(); i++) {
                                if (systemBeanList.get(i).getType().equals(typeName)) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("systemId", systemBeanList.get(i).getId());
                                    submitSystemIdList.add(map);
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.btnOk:
                // Checks run in order (project, system, start, end, content); the first empty
                // field shows its toast and stops the submit.
                if (StringUtils.isEmpty(tvCtnProjectName.getText().toString())) {
                    MToastUtils.Short(this, "请选择项目");
                    return;
                }
                if (StringUtils.isEmpty(tvCtnSystemName.getText().toString())) {
                    MToastUtils.Short(this, "请选择系统");
                    return;
                }
                if (StringUtils.isEmpty(tvCtnStartTime.getText().toString())) {
                    MToastUtils.Short(this, "请选择开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvCtnEndTime.getText().toString())) {
                    MToastUtils.Short(this, "请选择结束");
                    return;
                }
                if (StringUtils.isEmpty(etCtnContent.getText().toString())) {
                    MToastUtils.Short(this, "请输入服务内容");
                    return;
                }
                createWorkOrderData();
                break;
        }
    }


    /**
     * Logs the date's milliseconds, then formats the date to hour precision with "yyyy-MM-dd HH",
     * giving a date followed by a two-digit hour.
     */
    private String getTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");

        return format.format(date);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the shared loading dialog that the manager lookup and order creation open.
        LoadUtil.dismissQMUITIpDialog();
    }

    /**
     * For a successful picker result, adds one placeholder per picked picture so the row shows
     * progress, then uploads each file to S3.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        // Position -100 marks a placeholder, and each upload callback removes
                        // these markers.
                        localMedia.setPosition(-100);
                        selectList2.add(localMedia);
                    }
                    mAdapter.setNewData(selectList2);
                    mAdapter.notifyDataSetChanged();

                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getCompressPath();
                        // Uses the compressed file when the picker produced one and falls back to
                        // the original path otherwise.
                        if (StringUtils.isEmpty(path)) {
                            path = selectList.get(i).getPath();
                        }
                        File compressPathFile = new File(path);

                        // Each file has its own callback, so items and submit maps are appended in
                        // the order the uploads finish, not the order they were picked.
                        S3Util.getInstance().putObject(compressPathFile, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                // Success follows the same steps as ImgUrlEventBus: delete the
                                // compressed file if its path is set, record the URL for
                                // submission, show it, and drop placeholders.
                                if (!StringUtils.isEmpty(LubanComprocessPath)) {
                                    FileUtils.deleteFile(LubanComprocessPath);
                                }

                                MToastUtils.Short(ConstructionActivity.this, "图片上传成功");
                                Map<String, Object> map = new HashMap<>();
                                map.put("img", url);
                                map.put("type", 1);
                                submitImgList.add(map);

                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setCompressPath(url);
                                selectList2.add(localMedia);

                                for (int i = 0; i < selectList2.size(); i++) {
                                    if (selectList2.get(i).getPosition() == -100) {
                                        selectList2.remove(i);
                                    }
                                }

                                mAdapter.setNewData(selectList2);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void fail() {
                                // On failure only the placeholders are dropped; nothing is added
                                // to submitImgList, so the failed picture is not sent.
                                for (int i = 0; i < selectList2.size(); i++) {
                                    if (selectList2.get(i).getPosition() == -100) {
                                        selectList2.remove(i);
                                    }
                                }

                                mAdapter.setNewData(selectList2);
                                mAdapter.notifyDataSetChanged();
                                MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                            }
                        });
                    }

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
