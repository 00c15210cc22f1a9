/*
 * Binds user rows with the name, a masked phone number, a selection icon and a circular avatar
 * loaded through Glides.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;

public class UserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public UserAdapter() {
        super(R.layout.item_user, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // Taps on rlMain reach the adapter's OnItemChildClickListener along with the row position.
        helper.addOnClickListener(R.id.rlMain);
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvUserName, item.getName());
        } else {
            helper.setText(R.id.tvUserName, "");
        }
        // A non-empty mobile number passes through MStringUtil.setHidePhone before it is shown; an
        // empty one shows nothing.
        helper.setText(R.id.tvPhone, !StringUtils.isEmpty(item.getMobile()) ? MStringUtil.setHidePhone(item.getMobile()) : "");
        // Only isSelected 1 shows the selected icon; every other value shows the unselected
        // background.
        if (item.getIsSelected() == 1) {
            helper.setBackgroundRes(R.id.ivSelect, R.mipmap.ic_blue_selected);
        } else {
            helper.setBackgroundRes(R.id.ivSelect, R.mipmap.bg_no_selected);
        }
        String img = "";
        // Avatars are stored as paths relative to Glides' S3 base path. With no avatar, the loader
        // gets an empty string together with the default circle drawable.
        if (!StringUtils.isEmpty(item.getAvatar())) {
            img = Glides.getInstance().getS3Path() + item.getAvatar();
        }
        Glides.getInstance().loadCircleImg(mContext, img, (ImageView) helper.getView(R.id.ivUserHeader), R.drawable.bg_default_circle_img, "s");
    }
}
