/*
 * Builds a sectioned workbench menu where header rows show a section title and body rows show one
 * sub-menu entry as a name plus an icon. Each time a body row is bound, the adapter re-reads the
 * config and user records from the local GreenDao store and attaches a click handler to the cell.
 * A tap on a body cell is routed by the entry's code. A non-empty code opens one of several native
 * screens, sometimes with an int extra that selects a mode. An empty code opens a web view at a
 * URL built from the configured console host, or from the OkGoApi fallback base, plus the entry's
 * relative url.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkbenchSection;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveListActivity;
import com.pelmelio.ops.mvp.ui.activity.calendar.MaintainCalendarActivity;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangeOrderListActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceScrapActivity;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceManagerActivity;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;
import com.pelmelio.ops.mvp.ui.activity.work.OrganizationActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;
import com.pelmelio.ops.mvp.ui.activity.work.TaskManagerActivity;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;

/**
 * Body rows carry their ConfigBean.ReportBean.SubMenusBean payload in item.t, and header rows
 * carry their title in item.header.
 */
public class WorkbenchSectionAdapter extends BaseSectionQuickAdapter<WorkbenchSection, BaseViewHolder> {
    /**
     * Overwritten on every body bind and read by the click handler only at tap time, so a tap uses
     * whatever value the latest bind loaded.
     */
    private Config2Bean config2Bean;

    private UserBean userBean;

    public WorkbenchSectionAdapter() {
        // Passes the body layout and then the head layout, with no initial list, so sections must
        // be supplied to the adapter later.
        super(R.layout.item_section_body, R.layout.workbench_section_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, WorkbenchSection item) {
        helper.setText(R.id.tvTitle, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkbenchSection item) {
        // Both records are fetched again on every bind, so a config change stored in GreenDao
        // shows up the next time a cell is rebound.
        this.config2Bean = GreenDaoUtil.getConfigBean();
        this.userBean = GreenDaoUtil.getUserBean();

        ConfigBean.ReportBean.SubMenusBean myItem = item.t;

        helper.setText(R.id.tvBodyTitle, myItem.getName());

        ImageView ivBodyIcon = helper.getView(R.id.ivBodyIcon);

        // The icon URL is the storage prefix with the entry's icon path appended as is; for
        // example, prefix "P/" and icon "a.png" give "P/a.png".
        final String server = Glides.getInstance().getS3Path();
        String picPath = server + myItem.getIcon();


        // bg_default_img is passed as the placeholder image for the icon view.
        Glides.getInstance().loadRectangleImg(mContext, picPath, ivBodyIcon, R.mipmap.bg_default_img, "s");

        AppUtils.getAppVersionName();

        // The listener is replaced on each bind, so a recycled cell always captures the myItem it
        // currently shows.
        helper.getView(R.id.ll_guzhang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty code that matches none of the branches below does nothing on tap.
                if (!StringUtils.isEmpty(myItem.getCode())) {
                    // ERROR_ORDER and CON_ORDER open the same fault screen and differ only in the
                    // "type" extra, 0 or 1; INS_TASK and MAIN_TASK follow the same pattern with
                    // MaintainInquiryActivity.
                    if (myItem.getCode().equals("ERROR_ORDER")) {
                        Intent intent = new Intent(mContext, FaultInquiry2Activity.class);
                        intent.putExtra("type", 0);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("CON_ORDER")) {
                        Intent intent = new Intent(mContext, FaultInquiry2Activity.class);
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("INS_TASK")) {
                        Intent intent = new Intent(mContext, MaintainInquiryActivity.class);
                        intent.putExtra("type", 0);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("MAIN_TASK")) {
                        Intent intent = new Intent(mContext, MaintainInquiryActivity.class);
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("MAIN_SCHEDULE")) {
                        Intent intent = new Intent(mContext, MaintainCalendarActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("PROJECT_SYSTEM")) {
                        Intent intent = new Intent(mContext, OrganizationActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("DEVICE")) {
                        Intent intent = new Intent(mContext, DeviceManagerActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("SCHEDULE")) {
                        //开启蓝牙服务
                        Intent _service = new Intent(mContext, BeaconService.class);
                        // From API 26 the service is started with startForegroundService, which
                        // requires BeaconService to call startForeground soon after it starts. It
                        // is started before the scheduling screen opens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mContext.startForegroundService(_service);
                        } else {
                            mContext.startService(_service);
                        }
                        Intent intent = new Intent(mContext, SchedulingActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("TASK_TEMPLATE")) {
                        Intent intent = new Intent(mContext, TaskManagerActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("CHANGE_ORDER_V2")) {
                        Intent intent = new Intent(mContext, ChangeOrderListActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("CONTRACT_BIND")) {
                        // CONTRACT_BIND and CHARGE share ArchiveListActivity and are told apart by
                        // the "pageType" extra, 0 or 1.
                        Intent intent = new Intent(mContext, ArchiveListActivity.class);
                        intent.putExtra("pageType", 0);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("CHARGE")) {
                        Intent intent = new Intent(mContext, ArchiveListActivity.class);
                        intent.putExtra("pageType", 1);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("ENGINEER_CONFIRM")) {
                        Intent intent = new Intent(mContext, UserConfirmProjectListActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("OVER_TIME")) {
                        Intent intent = new Intent(mContext, OvertimeListActivity.class);
                        mContext.startActivity(intent);
                    } else if (myItem.getCode().equals("DEVICE_SCRAP")) {
                        Intent intent = new Intent(mContext, DeviceScrapActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    // The host and url are joined with no separator added, so the stored url must
                    // bring its own leading slash if one is needed; for example, host "H" and url
                    // "/x" give "H/x".
                    String url = "";
                    if (config2Bean.getConsoleHost() != null) {
                        url = config2Bean.getConsoleHost() + myItem.getUrl();
                    } else {
                        OkGoApi okGoApi = new OkGoApi();
                        url = okGoApi.getUrl3() + myItem.getUrl();
                    }
                    Intent intent = new Intent(mContext, WebView3Activity.class);
                    // The target screen reads the page address from the "weburl" extra.
                    intent.putExtra("weburl", url);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
