/*
 * Full-screen list popup that shows TaskSubcontractBean rows through a SubContractAdapter, with an
 * optional header text and an empty-state view. initView, run from the constructor, builds the
 * header, list and adapter from the constructor's arguments. setData later swaps the rows, and
 * item taps are forwarded to the listener set by setOnItemClickListener. The listener is checked
 * at tap time, so it may be registered after construction.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;
import com.pelmelio.ops.mvp.ui.adapter.SubContractAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SubContractPopup extends BasePopupWindow {
    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private SubContractAdapter adapter;
    private OnItemClickListener mOnClickListener;
    private View notDataView;
    /**
     * The header rule is that 0 hides tv_name and any other value shows it; the default 1 is
     * overwritten by the constructor argument.
     */
    private int showName = 1;
    private LinearLayout container;
    private TextView tv_name;
    private String title;
    private List<TaskSubcontractBean> data;


    /**
     * str becomes the header text only when it is not empty; otherwise the layout's own text
     * stays.
     */
    public SubContractPopup(Context context, List<TaskSubcontractBean> bean, int isShowName, String str) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.data = bean;
        this.showName = isShowName;
        this.title = str;
        initView();
    }

    /**
     * Relies on the adapter built in initView, so it works only after construction. If the
     * constructor's list was non-empty no empty view was set, so passing an empty list here leaves
     * the list blank.
     */
    public void setData(List<TaskSubcontractBean> bean) {
        data = bean;
        adapter.setNewData(bean);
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
        // Inflated against the list's parent only to get layout params, with attachToRoot false;
        // the adapter attaches it later as its empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        container = (LinearLayout) notDataView.findViewById(R.id.container);
        // The empty view's container gets a white background.
        container.setBackgroundResource(R.color.white);
        tv_name = (TextView) findViewById(R.id.tv_name);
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
        adapter = new SubContractAdapter();
        // A non-null, non-empty list fills the adapter; a null or empty one leaves it without rows
        // and sets the empty view instead.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
        } else {
            adapter.setEmptyView(notDataView);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; the call is forwarded unchanged with
        // the tapped position.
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


    public void setOnItemClickListener(SubContractPopup.OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
