/*
 * Binds each device relation to a row with its port name and a nested vertical list of child
 * relations, each rendered by DeviceDetaiRelationChildsAdapter.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;

public class DeviceDetaiRelationAdapter extends BaseQuickAdapter<DeviceRelationBean, BaseViewHolder> {

    /**
     * These fields hold only the objects built for the most recently bound row.
     */
    private DeviceDetaiRelationChildsAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView recyclerView;

    public DeviceDetaiRelationAdapter() {
        super(R.layout.item_dd_relation, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceRelationBean item) {
        if (!StringUtils.isEmpty(item.getPortName())) {
            helper.setText(R.id.tv_mdevice_name, item.getPortName());
        }

        recyclerView = helper.getView(R.id.recyclerViewChild);

        // A fresh layout manager and child adapter are made on every bind, so each row's nested
        // list holds only that item's children.
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new DeviceDetaiRelationChildsAdapter();

        // With null or empty children the new child adapter keeps its own empty list and the
        // nested list shows nothing.
        if(item.getChilds()!=null&&item.getChilds().size()>0){
            adapter.setNewData(item.getChilds());
            adapter.notifyDataSetChanged();

        }
        recyclerView.setAdapter(adapter);


    }
}
