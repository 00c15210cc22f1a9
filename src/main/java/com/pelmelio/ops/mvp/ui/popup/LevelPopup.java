/*
 * Shows a full-screen picker over a list of maps, with a fixed title and a vertical CenterAdapter
 * list. A tap on a row is passed unchanged to the registered listener. The listener receives the
 * adapter, the row view and the position, and reads the chosen map from those. The whole popup
 * view also serves as the click-to-dismiss view.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.adapter.CenterAdapter;

import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class LevelPopup extends BasePopupWindow {

    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private CenterAdapter adapter;
    private List<Map<String, Object>> data;
    private OnItemClickListener mOnClickListener;
    TextView tvName;

    public LevelPopup(Context context, List<Map<String, Object>> data1) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        // Stored before initView runs, since initView hands this list to the adapter.
        this.data = data1;
        initView();
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    /**
     * 创建contentView
     *
     * @return
     */
    @Override
    public View onCreatePopupView() {
        View rootView = createPopupById(R.layout.popup_recycle_center);
        return rootView;
    }


    private void initView() {
        // The title view is looked up by the tv_name id, and the text is set here rather than
        // taken from the layout.
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setText("等级选择");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new CenterAdapter();
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Row taps are dropped while no listener is set; a listener added later only sees taps
        // from that point on.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(adapter, view, position);
            }
        });
    }


    @Override
    public View getClickToDismissView() {
        // Returning the root view makes a click anywhere on the popup a dismiss click for the base
        // class.
        return getPopupWindowView();
    }


    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

}
