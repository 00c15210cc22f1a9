/*
 * Hosts two tabbed record pages for one device, inspection and maintenance, each shown as a
 * fragment. initData reads the device id and title from the intent, and initMyView sets the
 * toolbar, builds the pager adapter with both fragments and binds the tab strip to the pager. Both
 * fragments get the same arguments, with the device id under the key "id". The activity has no
 * presenter, so nothing is injected.
 */
package com.pelmelio.ops.mvp.ui.activity.recording;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.recording.WhRecordingFragment;
import com.pelmelio.ops.mvp.ui.fragment.recording.XjRecordingFragment;

import butterknife.BindView;

public class DeviceRecordingActivity extends BaseActivity {

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    private int deviceId;
    private String title;

    /**
     * Left empty because this screen has no Dagger component or presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The bound views above are required by ButterKnife, so this layout must contain every one
        // of those ids.
        return R.layout.activity_changer_order_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing, and that 0 is still passed to both fragments.
        deviceId = getIntent().getIntExtra("deviceId", 0);
        title = getIntent().getStringExtra("title");
        initMyView();
    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        // StringUtils.isEmpty treats both null and "" as empty, so a missing title extra shows the
        // fallback text.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("记录");
        }
        Bundler workBundler = new Bundler();
        // The int is boxed to an Integer and stored as a Serializable under "id".
        workBundler.putSerializable("id", deviceId);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("巡检记录", XjRecordingFragment.class, workBundler.get())
                .add("维护记录", WhRecordingFragment.class, workBundler.get())
                .create());
        vpPager.setAdapter(adapter);
        // The tabs are built from the pager's adapter, so the adapter has to be set on the pager
        // first.
        stTab.setViewPager(vpPager);
    }
}
