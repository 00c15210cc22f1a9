/*
 * Binds parent device rows, each with a nested, drag-sortable list of child devices that appears
 * when the row is expanded. Each bind builds a fresh layout manager, TemplateDeviceChildAdapter
 * and ItemTouchHelper for the row's inner RecyclerView, and stores the helper in a view tag so the
 * next bind can detach it. One shared listener vibrates when a drag starts and posts a message to
 * TemplateDeviceListActivity's handler when it ends. The recyclerView, adapter, callback, helper
 * and layout manager fields are overwritten on every bind, so they refer only to the most recently
 * bound row.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.app.Activity;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TemplateDeviceBean;
import com.pelmelio.ops.mvp.ui.activity.work.TemplateDeviceListActivity;
import com.pelmelio.ops.mvp.ui.utils.TipHelper;

import java.util.List;

public class TemplateDeviceAdapter extends BaseItemDraggableAdapter<TemplateDeviceBean, BaseViewHolder> {
    RecyclerView recyclerView;
    private TemplateDeviceChildAdapter adapter;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * This listener is attached to every child adapter created in convert, so drags in any row's
     * inner list report here.
     */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // Vibration runs only when the manufacturer string equals the literal checked. It
            // needs mContext to be an Activity, or the cast throws ClassCastException.
            if (DeviceUtils.getManufacturer().equals("HUAWEI")) {
                TipHelper.Vibrate((Activity) mContext, 80);
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // mData here is this outer adapter's row list, not the child list that was dragged. It
            // is sent as msg.obj with the FLASH_ code, so TemplateDeviceListActivity.handler_ must
            // already be set.
            List<TemplateDeviceBean> list = mData;
            Message msg1 = TemplateDeviceListActivity.handler_.obtainMessage(TemplateDeviceListActivity.FLASH_);
            msg1.obj = list;
            msg1.sendToTarget();
        }
    };

    public TemplateDeviceAdapter() {
        super(R.layout.item_template_device, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDeviceBean item) {
        recyclerView = helper.getView(R.id.recyclerViewChild);
        mLayoutManager = new LinearLayoutManager(mContext);
        LinearLayoutManager manager = (LinearLayoutManager) mLayoutManager;
        recyclerView.setLayoutManager(manager);
        adapter = new TemplateDeviceChildAdapter();
        recyclerView.setAdapter(adapter);
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // Rows are recycled, so an ItemTouchHelper from an earlier bind may still be attached.
        // Detaching it first keeps one helper per inner list, and the tag records the new helper
        // for the next bind.
        Object oldTouchHelper = recyclerView.getTag(R.id.recyclerViewChild);
        if (oldTouchHelper instanceof ItemTouchHelper) {
            ((ItemTouchHelper) oldTouchHelper).attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setTag(R.id.recyclerViewChild, mItemTouchHelper);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // Drags start from the ivSort2 handle; the false argument turns off long-press dragging.
        adapter.enableDragItem(mItemTouchHelper, R.id.ivSort2, false);
        adapter.setOnItemDragListener(listener);
        // The two parts are concatenated, so a null part shows up as the text null in the title.
        String name = item.getProfessionalName() + item.getNumber();
        if (!StringUtils.isEmpty(name)) {
            helper.setText(R.id.tv_device_title, name);
        } else {
            helper.setText(R.id.tv_device_title, name);
        }
        if (!StringUtils.isEmpty(item.getLocation())) {
            helper.setText(R.id.tv_device_detail_addr, item.getLocation());
        } else {
            helper.setText(R.id.tv_device_detail_addr, "");
        }
        // The arrow appears only when there are children. showChilds 1 expands the inner list and
        // loads this item's childs into it; any other value collapses the list. Rows without
        // children hide both the arrow and the list.
        if (item.getChilds() != null && item.getChilds().size() > 0) {
            helper.getView(R.id.ivDeviceArrow).setVisibility(View.VISIBLE);
            if (item.getShowChilds() == 1) {
                helper.getView(R.id.ivDeviceArrow).setBackgroundResource(R.mipmap.device_up_icon);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(item.getChilds());
                adapter.notifyDataSetChanged();
            } else {
                helper.getView(R.id.ivDeviceArrow).setBackgroundResource(R.mipmap.device_down_icon);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ivDeviceArrow).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // Taps on rlDeviceArrow go to the adapter's OnItemChildClickListener; convert itself never
        // changes showChilds.
        helper.addOnClickListener(R.id.rlDeviceArrow);
    }
}
