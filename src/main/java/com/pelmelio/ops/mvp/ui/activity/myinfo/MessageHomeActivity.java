/*
 * Displays four message-category rows and opens MessageActivity for the one tapped, passing a
 * numeric "type" extra from 1 to 4. initData first reads the user and config beans through
 * GreenDaoUtil and then builds the view. The config's feedback-platform flag alone decides whether
 * the fourth, system row is visible, so a missing config hides it. No dependencies are injected,
 * since setupActivityComponent is empty.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class MessageHomeActivity extends BaseActivity {

    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.rlWorkOrder)
    RelativeLayout rlWorkOrder;
    @BindView(R.id.rlTask)
    RelativeLayout rlTask;
    @BindView(R.id.rlProject)
    RelativeLayout rlProject;
    @BindView(R.id.rlSys)
    RelativeLayout rlSys;

    @BindView(R.id.ivTypeImg)
    ImageView ivTypeImg;
    @BindView(R.id.ivTypeImg2)
    ImageView ivTypeImg2;
    @BindView(R.id.ivTypeImg3)
    ImageView ivTypeImg3;

    private UserBean userBean;
    /**
     * Read once in initData. Only its feedback-platform flag is used, and that flag shows or hides
     * rlSys.
     */
    private Config2Bean config2Bean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both beans must be loaded before initMyView runs, because initMyView reads config2Bean
        // to set the system row's visibility.
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();
        initMyView();
    }

    private void initMyView() {
        tvTitle.setText("消息通知");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // A null config is handled like a false flag. In both cases rlSys becomes GONE, which also
        // drops its space from the layout, so the row cannot be tapped.
        if (config2Bean != null){
            if (config2Bean.getFeedbackPlatform()){
                rlSys.setVisibility(View.VISIBLE);
            }else {
                rlSys.setVisibility(View.GONE);
            }
        }else {
            rlSys.setVisibility(View.GONE);
        }
    }


    /**
     * Each row maps to a fixed type code for MessageActivity: work order 1, task 2, project 3 and
     * system 4. For example, tapping rlProject starts MessageActivity with type 3.
     */
    @OnClick({R.id.rlWorkOrder,R.id.rlTask,R.id.rlProject,R.id.rlSys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlWorkOrder:
                Intent intent = new Intent(this,MessageActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.rlTask:
                Intent intent2 = new Intent(this,MessageActivity.class);
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.rlProject:
                Intent intent3 = new Intent(this,MessageActivity.class);
                intent3.putExtra("type",3);
                startActivity(intent3);
                break;
            case R.id.rlSys:
                Intent intent4 = new Intent(this,MessageActivity.class);
                intent4.putExtra("type",4);
                startActivity(intent4);
                break;
        }
    }
}
