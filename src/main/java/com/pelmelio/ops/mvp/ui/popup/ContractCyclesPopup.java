/*
 * Full-screen popup that lists subcontract cycles vertically under an optional title, shows an
 * empty-state view when there is nothing to list, and forwards item taps to a listener. The
 * constructor stores the list, showName and title before initView reads them. setData can replace
 * the list afterwards. A tap anywhere on the popup view dismisses it.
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
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractCyclesBean;
import com.pelmelio.ops.mvp.ui.adapter.ContractCycleAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ContractCyclesPopup extends BasePopupWindow {
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private OnItemClickListener mOnClickListener;
    private Context mContext;
    private ContractCycleAdapter adapter;
    private List<TaskSubcontractCyclesBean> data;
    private String title;
    private TextView tv_name;
    private int showName = 1; //是否显示周期title  1显示 0不显示
    private View notDataView;
    private LinearLayout container;

    public ContractCyclesPopup(Context context,
                               List<TaskSubcontractCyclesBean> bean, int showName, String title) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.data = bean;
        this.showName = showName;
        this.title = title;
        initView();
    }

    /**
     * The adapter is created in initView, which the constructor calls, so this can be used any
     * time after construction. The empty view is attached only in initView, so it exists only if
     * the initial list was null or empty.
     */
    public void setData(List<TaskSubcontractCyclesBean> data) {
        this.data = data;
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_recycle_cycles);
        return view;
    }


    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Inflated with the RecyclerView's parent for layout parameters but not attached to it
        // (false); the adapter shows it in place of rows when it has no data.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        container = (LinearLayout) notDataView.findViewById(R.id.container);
        // Gives the empty-state area a white background.
        container.setBackgroundResource(R.color.white);
        tv_name = (TextView) findViewById(R.id.tv_name);
        // A null or empty title keeps the text from the layout in tv_name.
        if (!StringUtils.isEmpty(title)) {
            tv_name.setText(title);
        }
        // Only 0 hides the title row; any other value, including the default 1, shows it.
        if (showName == 0) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
        }
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new ContractCycleAdapter();
        // With three cycles, for example, the rows are set. With null or zero items, only the
        // empty view is registered and the adapter keeps its own initial data.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
        } else {
            adapter.setEmptyView(notDataView);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Taps made before setOnItemClickListener is called are dropped.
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
    public android.view.View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
