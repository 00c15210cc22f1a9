/*
 * Full-screen popup that shows a single message: the text passed to the constructor is written
 * into tvInfo, and tapping the popup view dismisses it.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

public class CheckInfoPopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private String title = "";
    private TextView tvInfo;

    public CheckInfoPopup(Context context, String title) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        // Must be stored before initView runs, because initView reads it to fill tvInfo.
        this.title = title;
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_check_info);
        return view;
    }


    private void initView() {
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        // A null or empty title leaves the text from the layout in tvInfo unchanged.
        if (!StringUtils.isEmpty(title)) {
            tvInfo.setText(title);
        }
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is the dismiss target, so any tap closes the message.
        return getPopupWindowView();
    }

    @Override
    public android.view.View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


}
