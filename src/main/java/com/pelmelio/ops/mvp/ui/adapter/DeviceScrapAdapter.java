/*
 * Binds scrapped devices to rows with an image, serial number, name, optional parent name, joined
 * location path, project and system name and scrap date, and opens the device's scrap log on tap.
 * The project name comes from the list given to setProjectBeanList, matched on each device's
 * projectId. Without that list, the project part stays empty.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceScrapLogActivity;
import com.pelmelio.ops.mvp.ui.utils.Glides;

import java.util.List;

public class DeviceScrapAdapter extends BaseQuickAdapter<DeviceMainBean,BaseViewHolder> {
    /**
     * Null until setProjectBeanList is called. The setter only stores the reference, so rows
     * already bound keep their text until they are rebound.
     */
    private List<ProjectBean> projectBeanList;

    public void setProjectBeanList(List<ProjectBean> projectBeanList) {
        this.projectBeanList = projectBeanList;
    }

    public DeviceScrapAdapter(){
        super(R.layout.item_device_scrap,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeviceMainBean item) {
        String deviceImg = Glides.getInstance().getS3Path() + item.getImg();
        Glides.getInstance().loadRectangleImg(mContext, deviceImg,(ImageView) helper.getView(R.id.iv_device), R.mipmap.bg_default_img,"m");
        helper.setText(R.id.tv_number,""+ (StringUtils.isEmpty(item.getSerialNumber())?"":item.getSerialNumber()));
        helper.setText(R.id.tv_device_title,""+ (StringUtils.isEmpty(item.getName())?"":item.getName()));// 设备类型（户内空调、、、）
        if(!StringUtils.isEmpty(item.getParentName())){
            helper.getView(R.id.ll_parent_device_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_parent_device_title,item.getParentName()+"");
        }else {
            helper.getView(R.id.ll_parent_device_title).setVisibility(View.GONE);
        }
        String add_str=null;
        if(item.getLocations().size()>0){// 拼接位置名称
            for (int i = 0; i < item.getLocations().size(); i++) {
                // add_str starts as null, so the first concatenation yields the text "null". For
                // locations A and B it becomes "nullA/B/", and the substring below turns that into
                // "A/B".
                add_str = add_str + (item.getLocations().get(i).getName()) + "/";
            }
            // 去掉开头的 "null" 和末尾的 "/"：厂区/区块/楼层
            helper.setText(R.id.tv_device_addre,add_str.substring(4,add_str.length()-1)+"");
        }else {
            helper.setText(R.id.tv_device_addre,"");
        }
        String psName = "";
        // Stream lookup needs API 24 (N); lower versions look the project up with a plain loop.
        if (projectBeanList != null && projectBeanList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both ids go through String.valueOf, so they are compared as text whatever their
            // types. The first match wins, and a miss leaves psName empty.
            ProjectBean projectBean = projectBeanList.stream().filter(it -> String.valueOf(it.getId()).equals(String.valueOf(item.getProjectId()))).findFirst().orElse(null);
            if (projectBean != null) {
                psName = projectBean.getName();
            }
        } else if (projectBeanList != null) {
            for (ProjectBean projectBean : projectBeanList) {
                if (String.valueOf(projectBean.getId()).equals(String.valueOf(item.getProjectId()))) {
                    psName = projectBean.getName();
                    break;
                }
            }
        }

        // With no matching project the row reads ".type", and with no system type it reads
        // "project.".
        helper.setText(R.id.tv_device_system_name,psName+"."+(StringUtils.isEmpty(item.getSystemType())?"":item.getSystemType())+"");
        if(item.getScrapAt()>0){
            // The first ten characters are the date part of the library's default "yyyy-MM-dd
            // HH:mm:ss" format. A scrapAt of zero or less shows nothing.
            String d_time= TimeUtils.millis2String(item.getScrapAt());
            helper.setText(R.id.tv_scrap_time,""+d_time.substring(0,10));
        }else {
            helper.setText(R.id.tv_scrap_time,"");
        }

        // A new listener is set on each bind, so a recycled row opens the log of the device it now
        // shows, passed as deviceId.
        helper.getView(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, DeviceScrapLogActivity.class);
                intent.putExtra("deviceId",item.getId());
                mContext.startActivity(intent);
            }
        });

    }
}
