/*
 * Hosts a WorkOrderFragment in a frame below a toolbar. The toolbar title comes from the "title"
 * intent extra, with a default text used when that extra is null or empty, and the back arrow
 * finishes the activity.
 */
package com.pelmelio.ops.mvp.ui.activity.present;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkOrderFragment;

public class OrderPresentActivity extends BaseActivity {
    /**
     * These views are assigned by OrderPresentActivity_ViewBinding, which looks each one up by id
     * in activity_order_present.
     */
    TextView tvRightOne;
    RelativeLayout rlRightOne;
    TextView tvTitle;
    Toolbar tbToolbar;
    LinearLayout llTitleMain;
    FrameLayout flOrderMain;
    private String title;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_present;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMyView();
        // Each run of initData replaces the frame's content with a new fragment;
        // commitAllowingStateLoss lets the commit proceed even after state was saved, though that
        // change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_main,new WorkOrderFragment()).commitAllowingStateLoss();
    }

    private void initMyView() {
        this.title= getIntent().getStringExtra("title");
        tvTitle.setText(StringUtils.isEmpty(title)?"详情":title);
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
    }
}
