/*
 * Shows the given schedules in a full-screen list and forwards each row tap to a listener that may
 * be set after construction, passing the adapter, view and position on unchanged. The adapter's
 * own click handler is a fixed wrapper that reads the listener field at the moment of the tap.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.ui.adapter.SchedulFilterAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Lists the schedules found for a check-in so the user picks one; positions match the given list.
 */
public class SchedulPopup extends BasePopupWindow {
    /**
     * Final and built with the popup, so the wrapper and the rows always belong to the same
     * adapter.
     */
    private final SchedulFilterAdapter adapter = new SchedulFilterAdapter();
    /**
     * Null until setOnItemClickListener is called; taps before then are dropped.
     */
    private BaseQuickAdapter.OnItemClickListener listener;

    public SchedulPopup(Context context, List<ScheduleFilterBean> list) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setNewData(list);
        // the rows are made when the popup is measured, before the caller sets its listener
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemClick(a, view, position);
            }
        });
        // The adapter gets its data and click handler before it is attached, so the first rows are
        // drawn already wired.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_recycle);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
