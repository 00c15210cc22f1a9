/*
 * Lists materials as rows that each switch, by the item's isAddOrModify flag, between display mode
 * (modify icon, fields locked) and edit mode (ok icon, outlined editable fields). The adapter-wide
 * type and state decide whether the name can be edited and whether the operation bar shows.
 * convert reads them on each bind, so they must be set before rows bind, and changes reach only
 * rows bound afterwards. Clicks on name, number, ok, modify and delete go to the adapter's
 * child-click listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;

public class MyMaterialAdapter extends BaseQuickAdapter<MyMaterialBean, BaseViewHolder> {

    /**
     * Both start at 0 until setType or setState is called.
     */
    private int type=0;
    private int state;

    public MyMaterialAdapter() {
        super(R.layout.item_my_material, null);
    }

    public void setState(int s){
        state=s;
    }

    public void setType(int t){
        type=t;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMaterialBean item) {
        // Flag 0 locks both fields, and flag 1 unlocks them. Any other value runs neither block,
        // so the reused row keeps its previous mode.
        if(item.getIsAddOrModify()==0){
            helper.getView(R.id.iv_modify).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_ok).setVisibility(View.GONE);
            helper.getView(R.id.tv_name).setBackground(null);
            helper.getView(R.id.tv_number).setBackground(null);
            helper.getView(R.id.rl_name).setEnabled(false);
            helper.getView(R.id.rl_number).setEnabled(false);
        }else if(item.getIsAddOrModify()==1){
            helper.getView(R.id.iv_modify).setVisibility(View.GONE);
            helper.getView(R.id.iv_ok).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_number).setBackgroundResource(R.drawable.shape_black_radio_line);
            // the name stays locked for non-local items in these states
            boolean isBo=false;
            // Outside these states every item's name is editable. For example, type 1 with state 0
            // and isLocal 0 stays locked, while type 0 with state 0 is editable whatever isLocal
            // is.
            if((type==1&&state==0)||state ==1||state==5){
                if(item.getIsLocal() == 0){
                    isBo=false;
                }else {
                    isBo=true;
                }
            }else {
                isBo=true;
            }

            if(!isBo){
                helper.getView(R.id.rl_name).setEnabled(false);
                helper.getView(R.id.tv_name).setBackground(null);
            }else {
                helper.getView(R.id.rl_name).setEnabled(true);
                helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.shape_black_radio_line);
            }
            // The number is always editable in edit mode, whatever the name rule decided.
            helper.getView(R.id.rl_number).setEnabled(true);
        }

        LinearLayout ll_op = (LinearLayout) helper.getView(R.id.ll_op);
        // The operation bar depends only on state (0, 1 or 5), not on type or the item's flag.
        if(state ==0||state ==1||state==5){
            ll_op.setVisibility(View.VISIBLE);
        }else {
           ll_op.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, !StringUtils.isEmpty(item.getName()) ? item.getName() : "");
        helper.setText(R.id.tv_brand, !StringUtils.isEmpty(item.getBrand()) ? item.getBrand() : "");
        helper.setText(R.id.tv_model, !StringUtils.isEmpty(item.getModel()) ? item.getModel() : "");
        helper.setText(R.id.tv_unit, !StringUtils.isEmpty(item.getUnit()) ? item.getUnit() : "");

        TextView tv_number = (TextView) helper.getView(R.id.tv_number);
        // Zero stock shows blank instead of "0".
        if (item.getInventory() != 0) {
            tv_number.setText("" + item.getInventory());
        } else {
            tv_number.setText("");
        }

        // All five targets are registered on every bind, even when their views are hidden.
        helper.addOnClickListener(R.id.rl_name).addOnClickListener(R.id.iv_ok)
                .addOnClickListener(R.id.rl_number).addOnClickListener(R.id.iv_modify)
                .addOnClickListener(R.id.iv_delete);

    }
}
