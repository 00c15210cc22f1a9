/*
 * Full-screen popup that offers a three-column grid of order statuses, lets the user pick one, and
 * confirms the choice. The constructor builds the fixed status list first and only then binds it
 * to the adapter, so initData must run before initView. Tapping a grid cell records that entry's
 * status code and label into state and name, and moves the single selected flag to that cell.
 * Tapping the ll_ok view hands the last recorded pair to the registered listener.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.StatusBean;
import com.pelmelio.ops.mvp.ui.adapter.StatusPopAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChangerOrderStatusPopup extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private OnClickListener mOnClickListener;
    private Context mContext;
    private StatusPopAdapter adapter;
    private List<StatusBean> list = new ArrayList<>();
    /**
     * Status code reported on confirm. 20 is the code that initData gives the first entry, which
     * is also the only entry that starts selected.
     */
    private int state = 20;
    /**
     * Label reported on confirm. It stays empty until a cell is tapped, even though the first
     * entry starts highlighted.
     */
    private String name = "";

    public ChangerOrderStatusPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        initData();
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_changer_order_status);
        return view;
    }

    /**
     * List order, not status code, decides each entry's grid position, so code 14 appears before
     * 13. Only the first entry sets its selected flag to 1; the others keep whatever default
     * StatusBean has.
     */
    private void initData() {
        StatusBean bean = new StatusBean();
        bean.setName("所有状态");
        bean.setSelected(1);
        bean.setStatus(20);


        StatusBean bean0 = new StatusBean();
        bean0.setName("待提交");
        bean0.setStatus(0);

        StatusBean bean1 = new StatusBean();
        bean1.setName("待确认");
        bean1.setStatus(1);

        StatusBean bean2 = new StatusBean();
        bean2.setName("确认未通过");
        bean2.setStatus(2);

        StatusBean bean3 = new StatusBean();
        bean3.setName("待审核");
        bean3.setStatus(3);

        StatusBean bean4 = new StatusBean();
        bean4.setName("审核未通过");
        bean4.setStatus(4);

        StatusBean bean7 = new StatusBean();
        bean7.setName("待指派");
        bean7.setStatus(7);

        StatusBean bean8 = new StatusBean();
        bean8.setName("待审批");
        bean8.setStatus(8);

        StatusBean bean9 = new StatusBean();
        bean9.setName("审批未通过");
        bean9.setStatus(9);

        StatusBean bean10 = new StatusBean();
        bean10.setName("待核准");
        bean10.setStatus(10);

        StatusBean bean11 = new StatusBean();
        bean11.setName("核准未通过");
        bean11.setStatus(11);

        StatusBean bean12 = new StatusBean();
        bean12.setName("可实施");
        bean12.setStatus(12);

        StatusBean bean14 = new StatusBean();
        bean14.setName("实施完成");
        bean14.setStatus(14);

        StatusBean bean13 = new StatusBean();
        bean13.setName("已取消");
        bean13.setStatus(13);

        list.add(bean);
        list.add(bean0);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        list.add(bean11);
        list.add(bean12);
        list.add(bean14);
        list.add(bean13);
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The grid has three columns. The field is typed LinearLayoutManager, which
        // GridLayoutManager extends.
        mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new StatusPopAdapter();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_ok).setOnClickListener(this);
        // Selection is matched by label rather than by position, so if two entries shared a label
        // both would be marked 1. Every other entry is reset to 0 and the whole grid is redrawn so
        // the previous highlight clears. Example: tapping position 3 sets state to 2 and moves the
        // flag from the first entry to that cell.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            state = list.get(position).getStatus();
            name = list.get(position).getName();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(list.get(position).getName())) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public View getClickToDismissView() {
        // Supplies no click-to-dismiss view, unlike the sibling popups in this package, which
        // return the whole popup view.
        return null;
    }

    @Override
    public android.view.View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends whatever was last picked; if no cell was tapped, this is 20 with an empty
            // name. Without a listener, the tap does nothing.
            case R.id.ll_ok:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(name,state);
                }
                break;
        }
    }


    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(String name,int status );
    }
}
