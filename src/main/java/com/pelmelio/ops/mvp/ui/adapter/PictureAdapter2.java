/*
 * Binds each LocalMedia to a picture tile, registering the delete area and the image as child
 * click targets for the host to handle. A tile shows a progress wheel until its item has a
 * compress path, then loads that path with Glide. An item whose position is -1 is a placeholder:
 * its delete area is hidden and its path is parsed as an int for Glide. Other paths load unchanged
 * when they contain "http", or are prefixed with the S3 path from Glides otherwise.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.Glides;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter2 extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Only the value 1 is checked in convert: it hides the delete area on every tile, while any
     * other value leaves delete visible on non-placeholder tiles.
     */
    private int type;

    public PictureAdapter2() {
        super(R.layout.item_picture2, null);
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Both ids go to the adapter's child click listener, which tells delete from picture taps
        // by view id.
        helper.addOnClickListener(R.id.ll_del)
                .addOnClickListener(R.id.iv_picture);

        if (type == 1 || item.getPosition() == -1) {
            helper.getView(R.id.ll_del).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_del).setVisibility(View.VISIBLE);
        }

        // An empty compress path means the image is not ready, so the else branch shows the wheel
        // and hides the tile body.
        if (item != null && !TextUtils.isEmpty(item.getCompressPath())) {
            helper.getView(R.id.progress_wheel).setVisibility(View.GONE);
            helper.getView(R.id.rl_main).setVisibility(View.VISIBLE);
            if (item.getPosition() == -1) {
                // position -1 marks a placeholder whose path holds a resource id
                String path = item.getCompressPath();
                // A path that is not numeric makes parseInt throw a NumberFormatException.
                Glide.with(mContext).load(Integer.parseInt(path)).into(((ImageView) helper.getView(R.id.iv_picture)));
            } else {
                String path;
                // A relative key is joined to the base with no separator added, e.g. "a/b.jpg"
                // becomes the S3 path followed by "a/b.jpg".
                if (item.getCompressPath().contains("http")) {
                    path = item.getCompressPath();
                } else {
                    path = Glides.getInstance().getS3Path() + item.getCompressPath();
                }
                Glide.with(mContext).load(path).into(((ImageView) helper.getView(R.id.iv_picture)));
            }
        } else {
            helper.getView(R.id.progress_wheel).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_main).setVisibility(View.GONE);
        }

    }
}
