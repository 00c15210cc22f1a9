/*
 * Uses the same shell as OrderPresentActivity, including the same layout, but hosts a TaskFragment
 * and can show a second title. "title" falls back to a default text when it is empty, and "title2"
 * is displayed only when it is non-empty.
 */
package com.pelmelio.ops.mvp.ui.activity.present;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.home.TaskFragment;

import butterknife.BindView;

public class TaskPresentActivity extends BaseActivity {
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.fl_order_main)
    FrameLayout flOrderMain;
    private String title;
    private String title2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Shares activity_order_present with OrderPresentActivity, so every id bound above is
        // looked up in that layout.
        return R.layout.activity_order_present;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMyView();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_main, new TaskFragment()).commitAllowingStateLoss();
    }

    private void initMyView() {
        this.title = getIntent().getStringExtra("title");
        this.title2 = getIntent().getStringExtra("title2");
        tvTitle.setText(StringUtils.isEmpty(title) ? "详情" : title);
        // tvTitle2's visibility changes only here; when title2 is null or empty it keeps whatever
        // visibility the layout gives it.
        if (!StringUtils.isEmpty(title2)) {
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText(title2);
        }
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
    }
}
