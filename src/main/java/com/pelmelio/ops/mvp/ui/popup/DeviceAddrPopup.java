/*
 * Full-screen popup that lists device addresses, pre-marks the entry matching a given title bean,
 * and forwards each tap together with the tapped DeviceAddrBean. initView first clears every
 * entry's checked flag. It then sets the flag to 1 on entries whose name equals the title bean's
 * name and whose pos either equals the title's pos or places the title's pos strictly between the
 * neighbouring entries' pos values. The list passed in is modified in place before it is handed to
 * the adapter.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;
import com.pelmelio.ops.mvp.ui.adapter.DeviceAddrAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DeviceAddrPopup extends BasePopupWindow {
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private OnItemClickListener mOnClickListener;
    private Context mContext;
    private DeviceAddrAdapter adapter;
    private List<DeviceAddrBean> data;
    private DeviceAddrBean mTitleBean;

    public DeviceAddrPopup(Context context,
                           List<DeviceAddrBean> bean,DeviceAddrBean titleBean) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.data = bean;
        this.mTitleBean = titleBean;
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
        // A null or empty list skips the marking step, and the adapter still receives it as it is.
        if(data!=null && data.size()>0) {
            for (DeviceAddrBean bean : data) {
                bean.setChecked(0);
            }
            for (int i = 0; i < data.size(); i++) {
                // Entries without a name are skipped, and a null title bean or title name leaves
                // every flag at 0.
                if (mTitleBean == null || mTitleBean.getName() == null || data.get(i) == null || data.get(i).getName() == null ) {
                    continue;
                }
                if (mTitleBean.getName().equals(data.get(i).getName())) {
                    // An exact pos match checks the entry without looking at its neighbours.
                    // Several entries can end up checked if they share the title's name.
                    if (mTitleBean.getPos() == data.get(i).getPos()) {
                        data.get(i).setChecked(1);
                    } else {
                        // The window test treats pos as ascending along the list and compares with
                        // the neighbours whatever their names. Example: the matching entry is at
                        // pos 2, its neighbours are at 1 and 5, and the title's pos is 3; since 3
                        // > 1 and 3 < 5, the entry is checked. The first entry is compared only
                        // with the next one, and the last only with the previous one.
                        if (data.size() > 1) {
                            if (i == 0) {
                                if (mTitleBean.getPos() < data.get(i + 1).getPos()) {
                                    data.get(i).setChecked(1);
                                }
                            } else if (i == data.size() - 1) {
                                if (mTitleBean.getPos() > data.get(i - 1).getPos()) {
                                    data.get(i).setChecked(1);
                                }
                            } else {
                                if (mTitleBean.getPos() > data.get(i - 1).getPos() && mTitleBean.getPos() < data.get(i + 1).getPos()) {
                                    data.get(i).setChecked(1);
                                }
                            }
                        } else {
                            // In a one-entry list, a name match alone checks the entry, whatever
                            // its pos.
                            data.get(i).setChecked(1);
                        }

                    }
                }
            }
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new DeviceAddrAdapter();
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // The bean is read back from the adapter's data at the tapped position and cast to
        // DeviceAddrBean, so the listener gets the row's object without indexing the list itself.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(adapter, (DeviceAddrBean) adapter.getData().get(position), view, position);
            }
        });

    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public android.view.View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter,DeviceAddrBean bean, View view, int position);
    }
}
