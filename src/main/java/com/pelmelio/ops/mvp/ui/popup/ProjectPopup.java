/*
 * Shows the given projects in a full-screen list and hands the tapped project to one listener set
 * through setOnItemClickListener. The constructor fills the list at once, and the tap handler
 * reads the listener field only when a row is tapped, so the listener may be set at any time
 * before the first tap.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.ui.adapter.ProjectPopAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Drop-down list of projects; a tap reports the project (offline ones included, with their tag).
 */
public class ProjectPopup extends BasePopupWindow {
    /**
     * Single receiver of taps; while it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public ProjectPopup(Context context, List<ProjectBean> projects) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ProjectPopAdapter adapter = new ProjectPopAdapter();
        adapter.setNewData(projects);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (mOnItemClickListener != null) {
                // The position comes from this adapter, so it indexes the same list the row was
                // drawn from, and the listener gets the project object rather than its position.
                mOnItemClickListener.onItemClick(adapter.getData().get(position));
            }
        });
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProjectBean projectBean);
    }
}
