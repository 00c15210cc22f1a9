/*
 * Lists an engineer's certificates in a dialog, grouped under three fixed headers for certificate
 * types 1, 2 and 3. The constructor shows the dialog, installs the layout and titles it with the
 * engineer's name. initData then sorts the certificate list into header-plus-item rows held in
 * mData and hands them to a CerdificateAdapter on the RecyclerView. Certificates with any other
 * type value don't appear.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CerdificateSection;
import com.pelmelio.ops.mvp.model.entity.CertificateBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.ui.adapter.CerdificateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CerdificateDialog {
    private Context mContext;
    final AlertDialog dlg;
    private RecyclerView recyclerView;
    private List<CerdificateSection> mData = new ArrayList<>();
    private CerdificateAdapter adapter;
    private List<CertificateBean> list;

    public interface Lister{
        void onCancel();
        void onSure();
    }

    public interface SureLister{
        void onClick(String title,String value);
    }

    public CerdificateDialog(Context context, List<CertificateBean> list,EngineerBean engineerBean, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        // The list is stored before initData runs, because initData iterates it directly.
        this.list = list;
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_cerdificate);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dlg.setCanceledOnTouchOutside(true);
        recyclerView = window.findViewById(R.id.recyclerView);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        TextView tvNo = window.findViewById(R.id.tvNo);

        // Falls back to a generic title when the engineer, its user, or the user's name is
        // missing; otherwise the name becomes the title.
        if (engineerBean==null||engineerBean.getUser()==null||StringUtils.isEmpty(engineerBean.getUser().getName())){
            tvTitle.setText("证书");
        }else {
            tvTitle.setText(engineerBean.getUser().getName());
        }

        tvNo.setOnClickListener(v->dlg.cancel());

        initData();
    }

    /**
     * Builds a flat list for a sectioned adapter: a header section (the true flag) followed by its
     * items. Each type gets its own pass, so the output order is type 1, then 2, then 3, with
     * input order kept within a group. Example: types [2,1,2] yield header1, cert(1), header2,
     * cert(2), cert(2).
     */
    private void initData() {
        // Clearing first keeps a repeated call from duplicating rows.
        mData.clear();

        //技能类证书
        CerdificateSection cs1 = new CerdificateSection(true,"技能类证书");
        List<CerdificateSection> collect1 = new ArrayList<>();
        for (CertificateBean it : list) {
            if (it.getType()==1) collect1.add(new CerdificateSection(it));
        }
        // collect1 is never null, so only the size check matters.
        if (collect1!=null&&collect1.size()>0){
            // A header is added only when its group has at least one certificate, so an empty
            // category leaves no lone title.
            mData.add(cs1);
            mData.addAll(collect1);
        }

        //管理类证书
        CerdificateSection cs2 = new CerdificateSection(true,"管理类证书");
        List<CerdificateSection> collect2 = new ArrayList<>();
        for (CertificateBean it : list) {
            if (it.getType()==2) collect2.add(new CerdificateSection(it));
        }
        if (collect2!=null&&collect2.size()>0){
            mData.add(cs2);
            mData.addAll(collect2);
        }

        //学历类证书
        CerdificateSection cs3 = new CerdificateSection(true,"学历类证书");
        List<CerdificateSection> collect3 = new ArrayList<>();
        for (CertificateBean it : list) {
            if (it.getType()==3) collect3.add(new CerdificateSection(it));
        }
        if (collect3!=null&&collect3.size()>0){
            mData.add(cs3);
            mData.addAll(collect3);
        }

        // A new adapter is created on each call; setNewData gives it mData, and
        // notifyDataSetChanged forces a full redraw.
        adapter = new CerdificateAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setNewData(mData);
        adapter.notifyDataSetChanged();
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
