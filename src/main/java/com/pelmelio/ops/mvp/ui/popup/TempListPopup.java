/*
 * Full-screen list popup that shows the TemplateMainBean list passed to its constructor through
 * TemplistAdapter and reports the tapped bean to a listener. initView creates the adapter, fills
 * it through initData and attaches a click handler that looks the bean up by position.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.ui.adapter.TemplistAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 模板列表popup
 */
public class TempListPopup extends BasePopupWindow {
    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private TemplistAdapter adapter;
    private OnItemClickListener mOnClickListener;
    private List<TemplateMainBean> data;

    /**
     * The list is kept as given and loaded once during construction; nothing later replaces it.
     */
    public TempListPopup(Context context, List<TemplateMainBean> list) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.data = list;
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

    /**
     * Must run after the adapter exists, which initView arranges by creating it first.
     */
    private void initData(String name) {
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new TemplistAdapter();
        initData("");
        recyclerView.setAdapter(adapter);
        // The listener receives the bean itself, read from the adapter's data at the tapped
        // position, so callers need no index.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnClickListener != null) {
                TemplateMainBean bean = (TemplateMainBean) adapter.getData().get(position);
                mOnClickListener.onItemClick(bean);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(TemplateMainBean bean);
    }

}
