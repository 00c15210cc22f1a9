/*
 * Shows mutex templates grouped under their parent template names, with a confirm button that
 * closes the dialog and notifies the caller. The constructor keeps the result list in data and
 * installs the layout. initView then flattens data into section rows and attaches a
 * MutexTemplateListAdapter, and initData hands the rows to it. The callback carries no selection
 * and only signals confirmation.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.MutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.MutexTemplateSection;
import com.pelmelio.ops.mvp.model.entity.ResultMutexTemplateBean;
import com.pelmelio.ops.mvp.ui.adapter.MutexTemplateListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MutexTemplateListDialog {
    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private List<MutexTemplateSection> templateLists = new ArrayList<>();
    private MutexTemplateListAdapter adapter;
    private List<ResultMutexTemplateBean> data;
    final AlertDialog dlg;

    public interface SureLister{
        void onClick();
    }

    public MutexTemplateListDialog(Context context, String title, List<ResultMutexTemplateBean> bean, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        // data is assigned here, before initView iterates it.
        data = bean;
        Window window = dlg.getWindow();
        window.setContentView(R.layout.popup_mutex_template_recycle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_title = window.findViewById(R.id.tv_title);
        // An empty title keeps the layout's own title text.
        if (!StringUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        recyclerView = window.findViewById(R.id.recyclerView);

        initView();

        dlg.setCanceledOnTouchOutside(true);
        // Cancel runs before the callback, so the caller sees the dialog already closed.
        tvYes.setOnClickListener(v->{
            dlg.cancel();
            lister.onClick();
        });
        tvNo.setOnClickListener(v->dlg.cancel());
    }

    /**
     * Each result adds one header row (true flag, template name) followed by one row per child
     * template. A result with a null or empty child list still gets its header, so results A with
     * children a1 and a2, then B with none, produce A, a1, a2, B.
     */
    private void initView() {
        templateLists.clear();

        for (ResultMutexTemplateBean item:data){
            //模板名称
            MutexTemplateSection ws = new MutexTemplateSection(true, item.getTemplateName());
            templateLists.add(ws);

            if (item.getMutexTemplates()!=null&&item.getMutexTemplates().size()>0){
                for (MutexTemplateBean mutexTemplate: item.getMutexTemplates()) {
                    MutexTemplateSection ws2 = new MutexTemplateSection(mutexTemplate);
                    templateLists.add(ws2);
                }
            }
        }
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new MutexTemplateListAdapter();
        recyclerView.setAdapter(adapter);
        initData();
    }

    /**
     * Passes the flattened rows to the adapter; it must run after initView has created the
     * adapter.
     */
    private void initData() {
        adapter.setNewData(templateLists);
        adapter.notifyDataSetChanged();
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
