/*
 * Hosts the two change-order lists in a ViewPager and serves as their filter bar. The lists live
 * in the fragments and receive every filter and search as Messages posted to each fragment's
 * static handler_, so the activity holds no reference to them. The presenter fills projectList and
 * majorList through showProjectContent and showMajorContent, and the bottom sheets read those
 * lists each time they open. A search term goes only to the all-orders fragment, while the
 * project, discipline and status filters go to both.
 */
package com.pelmelio.ops.mvp.ui.activity.changeorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerChangeOrderListComponent;
import com.pelmelio.ops.di.module.ChangeOrderListModule;
import com.pelmelio.ops.mvp.contract.ChangeOrderListContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderListBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ChangeOrderListPresenter;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderAllFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderUpcomingFragment;
import com.pelmelio.ops.mvp.ui.popup.ChangerOrderStatusPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.KeyBoardUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Change orders: tab 0 all orders (searchable by title), tab 1 the ones waiting for me. Project,
 * discipline and status filters go to both lists through their handlers. Extra "itemPos" opens a
 * tab. The toolbar's 新建 opens the form for a new change order; the lists reload on return.
 */
public class ChangeOrderListActivity extends BaseActivity<ChangeOrderListPresenter> implements ChangeOrderListContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_co_project)
    TextView tvCoProject;
    @BindView(R.id.tv_co_major)
    TextView tvCoMajor;
    @BindView(R.id.tv_co_status)
    TextView tvCoStatus;
    @BindView(R.id.et_co_search)
    EditText etCoSearch;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Read from the local database in initData. A null value means no user is stored, and then no
     * project or discipline request is made.
     */
    private UserBean userBean;
    /**
     * Starts empty, so the sheets can open before the presenter answers; until then they offer
     * only the "all" entry.
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    private List<ChangerOrderMajorBean> majorList = new ArrayList<>();
    /**
     * Created on first use and then kept, so its listener is set only once.
     */
    private ChangerOrderStatusPopup statusPopup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeOrderListComponent
                .builder()
                .appComponent(appComponent)
                .changeOrderListModule(new ChangeOrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_order_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        tvTitle.setText("变更单");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("全部", ChangerOrderAllFragment.class)
                        .add("待我处理", ChangerOrderUpcomingFragment.class)
                        .create());
        vpPager.setAdapter(adapter);
        stTab.setViewPager(vpPager);
        // Any itemPos other than 1, including a missing extra (which defaults to 0), opens the
        // first tab.
        vpPager.setCurrentItem(getIntent().getIntExtra("itemPos", 0) == 1 ? 1 : 0);

        etCoSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or a hardware Enter key-down. Anything else
            // returns false and keeps the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                KeyBoardUtil.HideKeyboard(etCoSearch);
                // The trimmed text, which may be empty, goes only to the all-orders list.
                post(ChangerOrderAllFragment.handler_, ChangerOrderAllFragment.FLASH_SEARCH, etCoSearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        if (userBean != null) {
            // Both lookups need the stored user's token, so they are skipped when no user is
            // stored.
            mPresenter.getManagerPro(this, userBean.getToken(), new OkGoApi().getManagerProjectUrl());
            mPresenter.getChangeOrderMajor(userBean.getToken());
        }
    }

    private static void post(Handler handler, int what, Object obj) {
        // A fragment that doesn't exist yet leaves its handler null, and the message is dropped
        // instead of being queued.
        if (handler != null) {
            // obtainMessage binds the message to this handler, so sendToTarget delivers it to that
            // fragment.
            Message msg = handler.obtainMessage(what);
            msg.obj = obj;
            msg.sendToTarget();
        }
    }

    /**
     * A filter goes to both lists (the "waiting for me" list has no title search).
     */
    private void postFilter(int what, Object obj) {
        // The message codes of ChangerOrderAllFragment are used for both handlers.
        post(ChangerOrderAllFragment.handler_, what, obj);
        post(ChangerOrderUpcomingFragment.handler_, what, obj);
    }

    @OnClick({R.id.ll_co_project, R.id.ll_co_major, R.id.ll_co_status, R.id.tv_co_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_co_add:
                startActivity(new Intent(this, CreateChangeOrderActivity.class));
                break;
            case R.id.ll_co_project:
                showProjectSheet();
                break;
            case R.id.ll_co_major:
                showMajorSheet();
                break;
            case R.id.ll_co_status:
                showStatusPopup();
                break;
            default:
                break;
        }
    }

    private void showProjectSheet() {
        List<SheetBean> sheet = new ArrayList<>();
        // Tags carry positions in projectList as strings, with "-1" meaning all projects. For
        // example, tag "2" selects projectList.get(2).
        sheet.add(new SheetBean("全部项目", "-1"));
        for (int i = 0; i < projectList.size(); i++) {
            sheet.add(new SheetBean(projectList.get(i).getName(), String.valueOf(i)));
        }
        QMUIBottomSheetUtil.getInstance().showCommentList(this, "项目", sheet, (dialog, itemView, position, tag) -> {
            dialog.dismiss();
            int index = Integer.parseInt(tag);
            // A negative index means no project filter, which is posted as a null object.
            ProjectBean project = index < 0 ? null : projectList.get(index);
            tvCoProject.setText(project == null ? "全部项目" : project.getName());
            postFilter(ChangerOrderAllFragment.FLASH_PRO, project);
        });
    }

    private void showMajorSheet() {
        List<SheetBean> sheet = new ArrayList<>();
        // "-1" is the lists' value for no discipline filter.
        sheet.add(new SheetBean("全部专业", "-1"));
        for (ChangerOrderMajorBean major : majorList) {
            // Unlike in the project sheet, tags here are discipline ids rather than positions, and
            // they are posted as strings.
            sheet.add(new SheetBean(major.getName(), String.valueOf(major.getId())));
        }
        QMUIBottomSheetUtil.getInstance().showCommentList(this, "专业", sheet, (dialog, itemView, position, tag) -> {
            dialog.dismiss();
            // Position 0 is the "all" entry, so the label comes from the sheet itself rather than
            // from majorList.
            tvCoMajor.setText(sheet.get(position).getText());
            postFilter(ChangerOrderAllFragment.FLASH_MAJOR, tag);
        });
    }

    private void showStatusPopup() {
        if (statusPopup == null) {
            statusPopup = new ChangerOrderStatusPopup(this);
            statusPopup.setOnClickListener((name, status) -> {
                statusPopup.dismiss();
                // 20 is the popup's "all statuses": the lists then send no status.
                tvCoStatus.setText(status == 20 ? "全部状态" : name);
                // Any other status is posted as its decimal string; status 3, for example, becomes
                // "3".
                postFilter(ChangerOrderAllFragment.FLASH_STATUS, status == 20 ? "" : String.valueOf(status));
            });
        }
        // The popup opens anchored at the filter bar.
        statusPopup.showPopupWindow(R.id.ll_co_filter);
    }

    @Override
    public void showProjectContent(ArrayList<ProjectBean> projectBeans) {
        // The given list is kept as it is, not copied. A null becomes an empty list so the sheet
        // can still open.
        projectList = projectBeans == null ? new ArrayList<>() : projectBeans;
    }

    @Override
    public void showMajorContent(ArrayList<ChangerOrderMajorBean> majors) {
        // As with projects, a null becomes an empty list so the discipline sheet can still open.
        majorList = majors == null ? new ArrayList<>() : majors;
    }

    /**
     * The lists load themselves in their fragments.
     */
    @Override
    public void showContent(ChangerOrderListBean bean) {
    }

    @Override
    public void showError() {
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
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter appear as short toasts.
        MToastUtils.Short(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
