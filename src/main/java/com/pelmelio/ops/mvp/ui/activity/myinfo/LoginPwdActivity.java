/*
 * Shows its layout with a toolbar and title view bound from it, and sets up no injection or data.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;

public class LoginPwdActivity extends BaseActivity {

    /**
     * Butter Knife assigns these by view id when binding runs, and until then both stay null.
     */
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
