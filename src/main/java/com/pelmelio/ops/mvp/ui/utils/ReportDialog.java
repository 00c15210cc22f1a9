/*
 * Shows a dialog listing TaskReports as a single choice and hands the chosen item to a SureLister
 * when the confirm view is tapped. The constructor shows the dialog, then fills its window, and
 * marks item 0 as selected. Each tap on an item re-marks the selection flags on the very list that
 * was passed in. The cancel view only closes the dialog.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskReports;
import com.pelmelio.ops.mvp.ui.adapter.ReportAdapter;

import java.util.List;

public class ReportDialog {

    private int type = 0;
    private Context mContext;
    final AlertDialog dlg;
    private TaskReports taskReports;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private ReportAdapter mAdapter;


    public interface Lister {
        public void onCancel();

        public void onSure();
    }

    /**
     * The list must hold at least one item, because list.get(0) throws on an empty list. The
     * isSelected flags are written onto the caller's own TaskReports objects.
     */
    public ReportDialog(Context context, List<TaskReports> list, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();

        // The dialog is shown before setContentView, because an AlertDialog installs its own
        // content on first show and would otherwise replace the custom layout.
        if (context != null) {
            dlg.show();
        }

        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_report);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        taskReports = list.get(0);
        recyclerView = window.findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ReportAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(dealWithData(0, list));
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tracks the tapped item, so confirm returns the last choice, or item 0 if nothing
                // was tapped.
                taskReports = mAdapter.getData().get(position);
                mAdapter.setNewData(dealWithData(position, list));
                mAdapter.notifyDataSetChanged();
            }
        });
        // 设置点击屏幕Dialog不消失
        dlg.setCanceledOnTouchOutside(false);

        // The dialog is cancelled first, then the listener receives the current choice.
        tvYes.setOnClickListener(v -> {
                    dlg.cancel();
                    lister.onClick(taskReports);
                }
        );
        tvNo.setOnClickListener(view -> dlg.cancel());
    }


    public interface SureLister {
        public void onClick(TaskReports taskReports);
    }

    /**
     * Sets isSelected to 1 on the item at pos and 0 on all others; for example, pos 2 in a list of
     * four gives 0,0,1,0. It changes the list in place and returns that same object.
     */
    private List<TaskReports> dealWithData(int pos, List<TaskReports> list) {
        for (int i = 0; i < list.size(); i++) {
            if (pos == i) {
                list.get(i).setIsSelected(1);
            } else {
                list.get(i).setIsSelected(0);
            }
        }
        return list;
    }

    public boolean isShow() {
        return dlg.isShowing();
    }
}
