/*
 * Lets the user toggle users in a list and confirm the selection in a full-screen popup. Toggles
 * flip each UserBean's isSelected flag in place, so the caller's list carries the selection.
 * Confirm collects every selected user into a list of {"userUuid": uuid} maps plus a comma-joined
 * name string and passes both to onItemClick. With no usable selection it shows a toast instead,
 * and Cancel calls onDismiss.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class ChangeOrderSafetyMemberPopup extends BasePopupWindow {

    private Context mContext;

    private RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;

    private View notDataView;

    private UserAdapter adapter;

    private List<UserBean> data;

    /**
     * Rebuilt on each confirm as selected names, each followed by a comma.
     */
    private String names="";

    private TextView tvNo;
    private TextView tvYes;
    /**
     * One map per selected user with a non-empty uuid, holding the key "userUuid".
     */
    private List<Map<String, String>> list;

    public ChangeOrderSafetyMemberPopup(Context context, List<UserBean> data) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        this.data = data;

        initView();
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_recycle_changerorder);
        return view;
    }


    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        tvNo=findViewById(R.id.tvCoNo);
        tvYes=findViewById(R.id.tvCoYes);

        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new UserAdapter();
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
        }else {
            adapter.setEmptyView(notDataView);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Flips the flag 1 to 0 and anything else to 1, then reloads the same list so the row
        // redraws.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (data.get(position).getIsSelected() == 1) {
                    data.get(position).setIsSelected(0);
                } else {
                    data.get(position).setIsSelected(1);
                }
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
        });

        tvNo.setOnClickListener(v -> {
            if (mOnClickListener!=null){
                mOnClickListener.onDismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                names="";
                list=new ArrayList<>();
                // A selected user with an empty uuid still adds its name but no map, so names can
                // list more users than list holds.
                if (data != null) for (UserBean bean:data){
                    if (bean.getIsSelected() == 1) {
                        Map<String, String> map=new HashMap<>();
                        if (!StringUtils.isEmpty(bean.getUuid())){
                            map.put("userUuid",bean.getUuid());
                                list.add(map);
                        }
                        names=names+bean.getName() + ",";
                }
            }
                if (mOnClickListener!=null){
                    // names is non-empty whenever list is, so removing the last character only
                    // strips the trailing comma: "A,B," becomes "A,B".
                    if (list!=null&&list.size()>0){
                        mOnClickListener.onItemClick(list, names.substring(0, names.length() - 1));
                    }else {
                        // When nothing usable is selected the listener is not called; only the
                        // short toast appears.
                        MToastUtils.Short(mContext,"请选择安全人员");
                    }
            }
         }
        });

    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
     }


    private OnItemClickListener mOnClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<Map<String, String>> list, String names);
        /**
         * Called by the Cancel button; the popup itself does not dismiss here.
         */
        void onDismiss();
    }
}
