/*
 * Binds each workbench menu entry to an icon and a title, and turns a tap on the row into
 * navigation. On every bind the stored Config2Bean is loaded into a field that the click listener
 * reads later, when the tap happens. A tap on an entry with no code opens a web page in
 * WebView3Activity. An entry with a code is matched against a fixed set of code strings, and each
 * match starts its own activity, sometimes with an int extra that picks a mode of that screen.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveListActivity;
import com.pelmelio.ops.mvp.ui.activity.calendar.MaintainCalendarActivity;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangeOrderListActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceScrapActivity;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceManagerActivity;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;
import com.pelmelio.ops.mvp.ui.activity.work.Organization2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;
import com.pelmelio.ops.mvp.ui.activity.work.TaskManagerActivity;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;

public class WorkBench3Adapter extends BaseQuickAdapter<ConfigBean.ReportBean.SubMenusBean, BaseViewHolder> {
    /**
     * All rows share this field, and each convert call overwrites it; a listener reads it only
     * when tapped, so it sees whatever the most recent bind stored.
     */
    private Config2Bean config2Bean;

    public WorkBench3Adapter() {
        // With null as data the adapter starts with an empty list, so rows appear only after data
        // is set or added.
        super(R.layout.item_section_body, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfigBean.ReportBean.SubMenusBean item) {
        config2Bean = GreenDaoUtil.getConfigBean();
        ImageView imageView = helper.getView(R.id.ivBodyIcon);
        // The icon value is appended to the S3 path prefix by plain string concatenation, so any
        // separator between the two has to come from the stored values.
        String img = Glides.getInstance().getS3Path() + item.getIcon();
        Glides.getInstance().loadRectangleImg(mContext, img, imageView, R.mipmap.bg_default_img, "s");
        // StringUtils.isEmpty is true for null as well as "", so a null name is replaced by an
        // empty string before setText.
        helper.setText(R.id.tvBodyTitle, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        // The listener goes on ll_guzhang, so only taps inside that view of the row count; it
        // captures the final item, so each row navigates for its own entry.
        helper.getView(R.id.ll_guzhang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                // Entries whose code is null or "" open as web pages, and item.getUrl() is treated
                // as a path appended to a host.
                if (StringUtils.isEmpty(item.getCode())) {//web
                    // The console host from the stored config wins; only a null host falls back to
                    // OkGoApi.getUrl3(). An empty host is still used, which leaves just the path.
                    if (config2Bean.getConsoleHost() != null) {
                        url = config2Bean.getConsoleHost() + item.getUrl();
                    } else {
                        url = new OkGoApi().getUrl3() + item.getUrl();
                    }
                    Intent intent = new Intent(mContext, WebView3Activity.class);
                    intent.putExtra("weburl", url);
                    mContext.startActivity(intent);
                } else {
                    // Codes are compared with equals, so matching is exact and case-sensitive, and
                    // a code that matches no branch makes the tap do nothing. Both fault codes
                    // open FaultInquiry2Activity and differ only in the "type" extra: 0 here, 1
                    // for CON_ORDER.
                    if (item.getCode().equals("ERROR_ORDER")) {//故障询报修
                        Intent intent = new Intent(mContext, FaultInquiry2Activity.class);
                        intent.putExtra("type", 0);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("CON_ORDER")) {//故障询服务
                        Intent intent = new Intent(mContext, FaultInquiry2Activity.class);
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("INS_TASK")) {//安装询
                        Intent intent = new Intent(mContext, MaintainInquiryActivity.class);
                        intent.putExtra("type", 0);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("MAIN_TASK")) {//保养询
                        Intent intent = new Intent(mContext, MaintainInquiryActivity.class);
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("MAIN_SCHEDULE")) {//保养
                        Intent intent = new Intent(mContext, MaintainCalendarActivity.class);
                        mContext.startActivity(intent);
                    }  else if (item.getCode().equals("PROJECT_SYSTEM")) {//项目系统
                        Intent intent = new Intent(mContext, Organization2Activity.class);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("DEVICE")) {//设备
                        Intent intent = new Intent(mContext, DeviceManagerActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("SCHEDULE")) {//日程
                        // BeaconService is started on every SCHEDULE tap, not only the first, and
                        // before the scheduling screen opens.
                        Intent intentServer = new Intent(mContext, BeaconService.class);
                        // From API 26 on, startForegroundService is used because a background app
                        // there cannot start a plain service; a service started this way must call
                        // startForeground soon after, or the system raises an error.
                        if (Build.VERSION.SDK_INT >= 26) {
                            mContext.startForegroundService(intentServer);
                        } else {
                            mContext.startService(intentServer);
                        }
                        Intent intent = new Intent(mContext, SchedulingActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("TASK_TEMPLATE")) {//工作任务
                        Intent intent = new Intent(mContext, TaskManagerActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("CHANGE_ORDER_V2")) {//订单变更
                        Intent intent = new Intent(mContext, ChangeOrderListActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("CONTRACT_BIND")) {//合同绑定档案
                        Intent intent = new Intent(mContext, ArchiveListActivity.class);
                        intent.putExtra("pageType", 0);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("CHARGE")) {//档案收费
                        Intent intent = new Intent(mContext, ArchiveListActivity.class);
                        intent.putExtra("pageType", 1);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("ENGINEER_CONFIRM")) {//工程师项目确认
                        Intent intent = new Intent(mContext, UserConfirmProjectListActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("OVER_TIME")) {//项目超时
                        Intent intent = new Intent(mContext, OvertimeListActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getCode().equals("DEVICE_SCRAP")) {//设备报废
                        Intent intent = new Intent(mContext, DeviceScrapActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }
}
