/*
 * Shows a menu of device actions and reports which row was tapped as a code from 0 to 3 to one
 * caller-supplied listener. The constructor stores the role and QR code and then runs initView.
 * initView reads the stored user and config records through GreenDaoUtil, wires the rows to
 * onClick and decides which rows are visible. The config's device-platform flag, the role and
 * whether a QR code was given set both the visible rows and the menu height.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import razerdp.basepopup.BasePopupWindow;

public class DeviceDetailPopup extends BasePopupWindow implements View.OnClickListener {


    private Context mContext;
    private LinearLayout popup_anima;
    private OnClickListener mOnClickListener;
    private UserBean userBean;
    private RelativeLayout llUpImg, llScanDevice, llScanUbin;
    private String userRole, qrCode;

    /**
     * Height multiplier for the menu container, in 56dp steps; initView sets it to 3 or 2.
     */
    private int size = 1;
    private Config2Bean config2Bean;
    private TextView tvline1, tvline2;


    /**
     * initView runs after super(...) because it finds views with findViewById, so it depends on
     * the layout from onCreatePopupView being in place.
     */
    public DeviceDetailPopup(Context context, String role, String qrCode) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        this.userRole = role;
        this.qrCode = qrCode;
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_device_detail);
        return view;
    }

    private void initView() {
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();
        popup_anima = (LinearLayout) findViewById(R.id.popup_anima);
        llUpImg = (RelativeLayout) findViewById(R.id.llUpImg);
        llUpImg.setOnClickListener(this);
        findViewById(R.id.llSendFault).setOnClickListener(this);
        llScanDevice = (RelativeLayout) findViewById(R.id.llScanDevice);
        llScanDevice.setOnClickListener(this);
        llScanUbin = (RelativeLayout) findViewById(R.id.llScanUbin);
        llScanUbin.setOnClickListener(this);

        tvline1 = (TextView) findViewById(R.id.tvline1);
        tvline2 = (TextView) findViewById(R.id.tvline2);


        // The upload-image row depends only on the config flag, never on the role.
        if (config2Bean.getDevicePlatform()) {
            llUpImg.setVisibility(View.VISIBLE);
        } else {
            llUpImg.setVisibility(View.GONE);
        }

        // Role matching is exact and case-sensitive. With an empty or null role both role checks
        // are skipped, so only the config flag can open this branch.
        if (config2Bean.getDevicePlatform()
                || (!StringUtils.isEmpty(userRole) && userRole.equals("MANAGER"))
                || (!StringUtils.isEmpty(userRole) && userRole.equals("LEADER"))) {

            // At most one scan row is shown: llScanDevice when no QR code was passed, otherwise
            // llScanUbin.
            if (StringUtils.isEmpty(qrCode)) {
                llScanDevice.setVisibility(View.VISIBLE);
                llScanUbin.setVisibility(View.GONE);
            } else {
                llScanDevice.setVisibility(View.GONE);
                llScanUbin.setVisibility(View.VISIBLE);
            }
            tvline2.setVisibility(View.VISIBLE);
            size = 3;
        } else {
            llScanDevice.setVisibility(View.GONE);
            llScanUbin.setVisibility(View.GONE);
            tvline2.setVisibility(View.GONE);
            size = 2;
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) popup_anima.getLayoutParams();  //重点是先取父控件的layoutParams
        // Example: size 3 gives 3 × 56dp = 168dp and size 2 gives 112dp, each converted to pixels
        // before it is set.
        param.height = SizeUtils.dp2px(56) * size;
        popup_anima.setLayoutParams(param);
    }

    @Override
    public View getClickToDismissView() {
        // Hands BasePopupWindow the whole popup view as the one whose tap dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        // Codes are fixed per row: 0 for llUpImg, 1 for llSendFault, 2 for llScanDevice and 3 for
        // llScanUbin; any other id makes no call.
        switch (v.getId()) {
            case R.id.llUpImg:

                mOnClickListener.onClick(0);
                break;
            case R.id.llSendFault:
                mOnClickListener.onClick(1);
                break;
            case R.id.llScanDevice:
                mOnClickListener.onClick(2);
                break;
            case R.id.llScanUbin:
                mOnClickListener.onClick(3);
                break;
        }
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
