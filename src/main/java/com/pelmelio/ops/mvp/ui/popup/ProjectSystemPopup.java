/*
 * Drives a two-column chooser. A tap in the left column stores the project and marks it by id. For
 * the all-projects row it then reports straight away; for any other project it loads that
 * project's systems into the right column. A tap in the right column reports the stored project
 * together with the tapped system. Both paths end in report, which forwards to the single listener
 * if one is set. The right column stays empty until a real project is tapped, so a system tap
 * always has a project stored.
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
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.ui.adapter.ProjectSystemPopAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ProjectSystemPopAdapter2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * Two-column project and system filter. The left column starts with "所有项目" (id 0), which
 * reports at once with "所有系统"; a real project lists its systems on the right, one per type,
 * after "所有系统" (id 0) and, for service orders (type 1), "零星服务" (id -1). A system tap
 * reports the chosen project and system.
 */
public class ProjectSystemPopup extends BasePopupWindow {
    private final ProjectSystemPopAdapter projectAdapter = new ProjectSystemPopAdapter();
    private final ProjectSystemPopAdapter2 systemAdapter = new ProjectSystemPopAdapter2();
    /**
     * One shared all-systems entry, reused as the first row of every system list and as the system
     * reported for all projects.
     */
    private final SystemMainBean allSystem = new SystemMainBean();
    /**
     * Only the value 1 adds the sporadic-service row.
     */
    private final int type;
    /**
     * Last tapped project; null until the first left-column tap.
     */
    private ProjectBean projectBean;
    private OnItemClickListener mOnItemClickListener;

    public ProjectSystemPopup(Context context, List<ProjectBean> projects, int type) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.type = type;
        allSystem.setId(0L);
        allSystem.setName("所有系统");
        allSystem.setType("所有系统");

        List<ProjectBean> data = new ArrayList<>();
        ProjectBean allProject = new ProjectBean();
        allProject.setId(0L);
        allProject.setName("所有项目");
        data.add(allProject);
        if (projects != null) {
            data.addAll(projects);
        }
        RecyclerView rvProject = findViewById(R.id.recyclerView);
        rvProject.setLayoutManager(new LinearLayoutManager(context));
        projectAdapter.setNewData(data);
        rvProject.setAdapter(projectAdapter);
        RecyclerView rvSystem = findViewById(R.id.recyclerView2);
        rvSystem.setLayoutManager(new LinearLayoutManager(context));
        rvSystem.setAdapter(systemAdapter);

        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            projectBean = projectAdapter.getData().get(position);
            // The id is passed as text, for example "0" for all projects, and then every row is
            // redrawn so the new mark shows.
            projectAdapter.setProjectId(String.valueOf(projectBean.getId()));
            projectAdapter.notifyDataSetChanged();
            if (projectBean.getId() == 0) {
                // In this case the listener gets the left column's adapter, view and position, and
                // the right column keeps whatever systems it showed before.
                report(allSystem, adapter, view, position);
            } else {
                systemAdapter.setNewData(systemsOf(projectBean));
            }
        });
        systemAdapter.setOnItemClickListener((adapter, view, position) ->
                report(systemAdapter.getData().get(position), adapter, view, position));
    }

    private List<SystemMainBean> systemsOf(ProjectBean project) {
        List<SystemMainBean> list = new ArrayList<>();
        list.add(allSystem);
        if (type == 1) {
            // A new sporadic entry is made on each call, unlike allSystem, which is shared.
            SystemMainBean sporadic = new SystemMainBean();
            sporadic.setId(-1L);
            sporadic.setName("零星服务");
            sporadic.setType("零星服务");
            list.add(sporadic);
        }
        Set<String> types = new HashSet<>();
        if (project.getSystemList() != null) {
            for (SystemMainBean system : project.getSystemList()) {
                // types.add returns false for a type already seen, so only the first system of
                // each type is kept and systems with no type are skipped; types A, B, A yield all
                // systems, sporadic when type is 1, then the first A, then B.
                if (system.getType() != null && types.add(system.getType())) {
                    list.add(system);
                }
            }
        }
        return list;
    }

    private void report(SystemMainBean system, BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(projectBean, system, adapter, view, position);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_project_system);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProjectBean projectBean, SystemMainBean systemBean, BaseQuickAdapter adapter, View view, int position);
    }
}
