/*
 * Shows a list of engineers in a RecyclerView and forwards a tapped item to a caller-supplied
 * listener. The constructor stores the list, and initView binds it to an EnginnerAdapter. initView
 * then registers one adapter click handler that passes the adapter, view and position on
 * unchanged.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.ui.adapter.EnginnerAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 工程师选择
 */
public class EnginnerPopup extends BasePopupWindow {

    private Context mContext;
    private OnItemClickListener mOnClickListener;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private EnginnerAdapter adapter;
    private List<EngineerBean> data;
    private TextView tv_name;

    public EnginnerPopup(Context context, List<EngineerBean> data) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        // Stored before initView runs, because initView hands this list to the adapter.
        this.data = data;
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_recycle_enginner);
        return view;
    }

    private void initView() {
        tv_name = (TextView) findViewById(R.id.tv_title);
        tv_name.setText("工程师选择");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new EnginnerAdapter();
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so the caller receives the adapter
        // that reported the click. Taps made before setOnItemClickListener are dropped, and this
        // code never dismisses the popup after a pick.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(adapter, view, position);
            }
        });
    }


    @Override
    public View getClickToDismissView() {
        // Hands BasePopupWindow the whole popup view as the one whose tap dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        // Animates popup_filter_anima rather than popup_anima, so the layout has to contain that
        // id for findViewById to find it.
        return findViewById(R.id.popup_filter_anima);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
