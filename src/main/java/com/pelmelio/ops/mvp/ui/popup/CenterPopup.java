/*
 * Shows a list of map-backed rows in a full-screen popup, with an optional title above it. The
 * constructor stores the rows, the title and the title-visibility flag, then initView builds the
 * RecyclerView with a CenterAdapter. It shows an empty view when there are no rows at
 * construction. Item taps are forwarded to the listener set with setOnItemClickListener, and
 * setData swaps in a new list later.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.adapter.CenterAdapter;

import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class CenterPopup extends BasePopupWindow {

    private Context mContext;

    private RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;

    private View notDataView;

    private CenterAdapter adapter;

    private List<Map<String, Object>> data;

    private LinearLayout container;

    private TextView tv_name;

    private String title;

    /**
     * 0 hides the title; any other value shows it.
     */
    private int showName = 1;

    public CenterPopup(Context context, List<Map<String, Object>> bean, int showName, String title) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        data = bean;
        this.showName = showName;
        this.title = title;
        initView();
    }


    /**
     * Replaces the rows after construction; the empty view is only attached in initView, when the
     * first list is null or empty.
     */
    public void setData(List<Map<String, Object>> beans) {
        data = beans;
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_recycle_center);
        return view;
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        // The empty view is inflated against the RecyclerView's parent for its layout parameters
        // but not attached to it, since attachToRoot is false.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        container = notDataView.findViewById(R.id.container);
        container.setBackgroundResource(R.color.white);
        tv_name = findViewById(R.id.tv_name);
        // A null or empty title keeps the layout's default text.
        if (!StringUtils.isEmpty(title)) {
            tv_name.setText(title);
        }
        if (showName == 0) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
        }
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new CenterAdapter();
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
        }else {
            adapter.setEmptyView(notDataView);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        // Taps do nothing until a listener is set; the position is the adapter position of the
        // tapped row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
    }


    private OnItemClickListener mOnClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
