/*
 * Binds address rows for a project, showing each address name, a shared path text and an optional
 * beacon icon. For every bound row, convert reads the project's beacon list and the user from
 * GreenDao. It then colours the icon by whether any beacon sits at that address and wires the icon
 * to open IbeaconListActivity. activateType, haveRole and myData are read inside convert, so they
 * take effect for rows bound after they are set.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.activity.work.IbeaconListActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description: 设备地址列表
 */

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    /**
     * 0 by default; the beacon icon is shown only while this is 0 and haveRole is 1.
     */
    private int activateType = 0;
    private UserBean userBean;
    private int haveRole = 0;
    private List<BlueToothMainBean> mToothList;
    /**
     * Address list whose names, joined with "/", form the description on every row; when it is
     * null or empty, the fixed project text is shown instead.
     */
    private List<AddressBean> myData;

    public AddressAdapter() {
        super(R.layout.item_address, null);
    }

    public void setActivateType(int activateType) {
        this.activateType = activateType;
    }

    public void setHaveRole(int haveRole) {
        this.haveRole = haveRole;
    }

    public List<AddressBean> getMyData() {
        return myData;
    }

    public void setMyData(List<AddressBean> myData) {
        this.myData = myData;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // Queried once per bound row, so each rebind during scrolling reads GreenDao again.
        mToothList = GreenDaoUtil.getBuleToothProList(item.getProjectId());
        userBean = GreenDaoUtil.getUserBean();
        if (activateType == 0 && haveRole == 1) {
            helper.getView(R.id.ivTooth).setVisibility(View.VISIBLE);
            if (mToothList != null && mToothList.size() > 0) {
                // Below API 24 the match is made with a plain loop instead of a stream.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // Ids are compared as strings so that values of different numeric types still
                    // match; for example, locationId 12 and id 12 both become "12".
                    boolean match = mToothList.stream().anyMatch(s -> String.valueOf(s.getLocationId()).equals(String.valueOf(item.getId())));
                    if (match) {
                        helper.getView(R.id.ivTooth).setBackgroundResource(R.drawable.bg_ibeacon_have);
                    } else {
                        helper.getView(R.id.ivTooth).setBackgroundResource(R.drawable.bg_ibeacon_no);
                    }
                } else {
                    boolean match = false;
                    for (BlueToothMainBean s : mToothList) {
                        // Gives the same result as anyMatch: the OR stays true once any beacon
                        // matches, though the loop still visits every entry.
                        match |= String.valueOf(s.getLocationId()).equals(String.valueOf(item.getId()));
                    }
                    helper.getView(R.id.ivTooth).setBackgroundResource(match ? R.drawable.bg_ibeacon_have : R.drawable.bg_ibeacon_no);
                }
            } else {
                helper.getView(R.id.ivTooth).setBackgroundResource(R.drawable.bg_ibeacon_no);
            }
        } else {
            helper.getView(R.id.ivTooth).setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_addre_name, item.getName());
        } else {
            helper.setText(R.id.tv_addre_name, "");
        }
        // Example: myData names "A" and "B" give "A/B" on every row, because the text comes from
        // myData rather than from the item.
        if (myData != null && myData.size() > 0) {
            // Below API 24 the names are joined with a plain loop instead of a stream.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                String addr = myData.stream()
                        .map((v) -> v.getName())
                        .collect(Collectors.joining("/"));
                helper.setText(R.id.tv_addre_desc, addr);
            } else {
                StringBuilder addr = new StringBuilder();
                for (AddressBean v : myData) {
                    if (addr.length() > 0) {
                        addr.append("/");
                    }
                    addr.append(v.getName());
                }
                helper.setText(R.id.tv_addre_desc, addr.toString());
            }
        } else {
            helper.setText(R.id.tv_addre_desc, "项目");
        }
        // The listener is set even when the icon is hidden; a view with visibility GONE receives
        // no taps.
        helper.getView(R.id.ivTooth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IbeaconListActivity.class);
                intent.putExtra("addrId", item.getId());
                intent.putExtra("proId", item.getProjectId());
                if (myData != null && myData.size() > 0) {
                    // The location passed on is the displayed path plus this row's name, so "A/B"
                    // and "Room1" give "A/B/Room1"; without myData a fixed project prefix takes
                    // the place of the path.
                    intent.putExtra("loca", ((TextView) helper.getView(R.id.tv_addre_desc)).getText().toString() + "/" + ((TextView) helper.getView(R.id.tv_addre_name)).getText().toString());
                } else {
                    intent.putExtra("loca", "此" + "项目" + "/" + ((TextView) helper.getView(R.id.tv_addre_name)).getText().toString());
                }
                mContext.startActivity(intent);
            }
        });
    }
}
