/*
 * Full-screen popup that lists check items vertically and forwards item taps to a caller-supplied
 * listener. The constructor stores the item list and the isUse flag before calling initView, which
 * hands both to CheckItemPopAdapter and binds it to the RecyclerView. A tap anywhere on the popup
 * view dismisses it.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.ui.adapter.CheckItemPopAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CheckItemPopup extends BasePopupWindow {
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private OnItemClickListener mOnClickListener;
    private Context mContext;
    private CheckItemPopAdapter adapter;
    private List<CheckDeviceItemsBean> data;
    /**
     * Passed unchanged to the adapter, which decides how rows use it.
     */
    private int isUse;


    public CheckItemPopup(Context context, List<CheckDeviceItemsBean> bean,int isUse) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.data = bean;
        this.isUse = isUse;
        // initView relies on data and isUse, so they are assigned before this call.
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_recycle);
        return view;
    }


    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        // ArmsUtils.configRecyclerView attaches the vertical layout manager to the list.
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new CheckItemPopAdapter();
        adapter.setNewData(data);
        adapter.setIsUse(isUse);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter is the adapter that fired the event; it is passed through
        // with the row view and position. Taps made before a listener is set are dropped.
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
        // This popup animates popup_filter_anima from the shared popup_recycle layout, not
        // popup_anima.
        return findViewById(R.id.popup_filter_anima);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
