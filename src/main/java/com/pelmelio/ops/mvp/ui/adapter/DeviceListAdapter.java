/*
 * Binds each checked device to a list row showing its name, location, a QR-code marker and, for
 * devices still in use, a done count with a donut progress. For in-use devices, convert counts
 * finished check items, turns the count into a percentage, picks the done or not-done label and
 * colours from it, and passes the device to GreenDaoUtil.addUpdateCheckDevice on each bind.
 * Devices marked out of use show a closed icon instead, and skip both the count and that call.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

public class DeviceListAdapter extends BaseQuickAdapter<CheckDeviceBean,BaseViewHolder> {

    public DeviceListAdapter(){
        // Starts with no data; rows appear once a list is given to the base adapter.
        super(R.layout.item_device,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDeviceBean item) {
        DonutProgress dp = helper.getView(R.id.donut_progress);// 检查项目百分比进行条
        if(!StringUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_device_title,item.getName());
        }else {
            helper.setText(R.id.tv_device_title,"");
        }
        // The QR marker shows only when all three hold: isChange 0, a non-empty QR code and
        // isMustCheck 1; any other mix hides it.
        if(item.getIsChange()==0&&!StringUtils.isEmpty(item.getQrCode())&&item.getIsMustCheck()==1){// 不是新增或修改的是二维码的
            helper.getView(R.id.ivQrCode).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ivQrCode).setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(item.getLocation())){
            helper.setText(R.id.tv_device_addre,item.getLocation());
        }else {
            helper.setText(R.id.tv_device_addre,"");
        }
        if(item.getIsUse()==1){// 0=正常 1=不在用，不需要检查了
            helper.getView(R.id.rlDp).setVisibility(View.GONE);
            helper.getView(R.id.iv_close).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.rlDp).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_close).setVisibility(View.GONE);
            // A check item with noCheck 1 counts once; otherwise each of its options with checked
            // 1 adds one, so an item with two checked options adds two and an item with none adds
            // nothing.
            int itemNum=0;
            for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                if(item.getTaskCheckItems().get(i).getNoCheck()==1){
                    itemNum++;
                }else if(item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size()>0){// 查询是否存在对于的选项，选中几个提交几个
                    for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {// 选项
                        if(item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked()==1){// 选中几个，提交几个
                            itemNum++;
                        }
                    }
                }
            }
            // Example: 4 items, one with noCheck and one with 2 checked options, give itemNum 3
            // and rate 75. With no items the division is 0/0, rate is NaN, and the not-done branch
            // is taken.
            float all_num= item.getTaskCheckItems().size();
            float rate=((float)itemNum/all_num)*100;
            helper.setText(R.id.tv_device_ok_num,""+itemNum);
            helper.setText(R.id.tv_device_all_num,"/"+item.getTaskCheckItems().size());
            // An exact float comparison, so only an itemNum equal to the item count reaches this
            // branch.
            if(rate==100){ // 100算全部完成
                helper.setText(R.id.tv_device_isok,"已完成");
                dp.setFinishedStrokeColor(Color.parseColor("#06C353"));
                helper.setTextColor(R.id.tv_device_ok_num,Color.parseColor("#353839"));
                // 存入设备数据
                GreenDaoUtil.addUpdateCheckDevice(item);
            }else {
                helper.setText(R.id.tv_device_isok,"未完成");
                dp.setFinishedStrokeColor(Color.parseColor("#ea3f3f"));
                helper.setTextColor(R.id.tv_device_ok_num,Color.parseColor("#FB3838"));
                // 存入设备数据
                GreenDaoUtil.addUpdateCheckDevice(item);
            }
            dp.setProgress(rate);
        }
    }

}
