/*
 * Lists every beacon tag stored locally for one project, read from the local database with no
 * server call and no presenter. The project id arrives as a long extra, the list is loaded in
 * initData, and initMyView binds it to the same adapter used for the per-address list, or shows
 * the empty view.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.ui.adapter.IbeaconListAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.List;

import butterknife.BindView;

//获取整个项目的标签设备
public class IbeaconProListActivity extends BaseActivity {

    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IbeaconListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private View notDataView;
    private List<BlueToothMainBean> list;
    private long proId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty: this screen has no presenter or component, so nothing is injected.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ibeacon_pro_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read as a long, matching the long extra IbeaconListActivity puts.
        proId = getIntent().getLongExtra("proId",0);
        // Loaded before initMyView runs, because initMyView reads this list to choose between data
        // and the empty view.
        list = GreenDaoUtil.getBuleToothProList(proId);

        initMyView();
    }

    private void initMyView(){
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("全部标签");
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new IbeaconListAdapter();
        recyclerView.setAdapter(mAdapter);

        if(list != null&&list.size()>0){
            mAdapter.setNewData(list);
            // A null location tells the adapter there is no single address, unlike the per-address
            // list, which passes its own location.
            mAdapter.setLocat(null);
        }else{
            // Shown for a null or empty list; the adapter is then left without data.
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.notifyDataSetChanged();
    }

}
