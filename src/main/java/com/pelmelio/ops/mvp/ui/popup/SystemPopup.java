/*
 * Full-screen list popup that shows SystemMainBean entries through SystemPopAdapter, keeping only
 * the first entry of each type. initView, called from the constructor, deduplicates the given list
 * with removeDuplicate, loads the result into the adapter and forwards each tap, together with the
 * tapped bean, to the listener set by setOnItemClickListener.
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
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.ui.adapter.SystemPopAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SystemPopup extends BasePopupWindow {
    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private SystemPopAdapter adapter;
    private OnItemClickListener mOnClickListener;
    private List<SystemMainBean> data;


    public SystemPopup(Context context, List<SystemMainBean> bean) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.data = bean;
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

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new SystemPopAdapter();
        // The adapter gets the deduplicated copy, so positions reported to the listener index that
        // list, not the caller's.
        adapter.setNewData(removeDuplicate(data));
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnClickListener != null) {
                // The bean is read from the adapter's own data at the tapped position, so it
                // matches what the row shows.
                SystemMainBean bean = (SystemMainBean) adapter.getData().get(position);
                mOnClickListener.onItemClick(adapter, view, position, bean);
            }
        });
    }

    /**
     * Returns a new list holding the first entry of each distinct getType value in original order,
     * leaving the caller's list unchanged; expects a non-null list. Example with types A,B,A,C,B:
     * i=0 removes the A at index 2, giving A,B,C,B; i=1 removes the trailing B, giving A,B,C; then
     * the loop ends.
     */
    public static List<SystemMainBean> removeDuplicate(List<SystemMainBean> mlist) {
        List<SystemMainBean> list = new ArrayList<>();
        list.addAll(mlist);
        for (int i = 0; i < list.size() - 1; i++) {// 外循环是循环的次数
            // Walking j downward means a removal only shifts elements already checked, so no
            // element is skipped.
            for (int j = list.size() - 1; j > i; j--) {// 内循环是 外循环一次比较的次数

                if (list.get(j).getType().equals(list.get(i).getType())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
    }


    public void setOnItemClickListener(SystemPopup.OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, SystemMainBean bean);
    }
}
