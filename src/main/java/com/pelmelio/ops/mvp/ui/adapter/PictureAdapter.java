/*
 * Shows a grid of images, each a LocalMedia whose compress path is used either as is or after the
 * S3 base path. Rows without a path show a progress wheel instead. Tapping an image opens
 * PhotoViewActivity on a copy of the whole list at the tapped position, and the delete area goes
 * through the child-click listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.utils.Glides;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Fetched again on every bind from the context's AppComponent and then used to load each
     * image.
     */
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    private int type;
    private int isLocal = 0;//0 不是本地图片 1是本地图片
    /**
     * One list shared by all rows, cleared and refilled from mData on each tap before it is sent
     * to the viewer.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public PictureAdapter() {
        super(R.layout.item_picture, null);

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        helper.addOnClickListener(R.id.ll_del);
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        mImageLoader = mAppComponent.imageLoader();

        // 1 is read-only and hides the delete button; any other value, including the default 0,
        // shows it.
        if (type == 1) {//查看
            helper.getView(R.id.ll_del).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_del).setVisibility(View.VISIBLE);
        }

        // A null item or an empty compress path shows the progress wheel and hides the image area.
        if (item != null && !TextUtils.isEmpty(item.getCompressPath())) {
            helper.getView(R.id.progress_wheel).setVisibility(View.GONE);
            helper.getView(R.id.rl_main).setVisibility(View.VISIBLE);

            String path;
            // For example, with isLocal 0 a path containing http is used as is, while img/a.jpg
            // becomes the S3 base path followed directly by img/a.jpg.
            if (isLocal == 1 || item.getCompressPath().contains("http")) {
                path = item.getCompressPath();
            } else {
                path = Glides.getInstance().getS3Path() + item.getCompressPath();
            }
            mImageLoader.loadImage(mContext,
                    ImageConfigImpl.builder()
                            .url(path)
                            .imageView(helper.getView(R.id.iv_picture))
                            .build());
        } else {
            helper.getView(R.id.progress_wheel).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_main).setVisibility(View.GONE);
        }

        helper.getView(R.id.iv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared list is cleared first so that repeated taps do not stack copies of
                // the data.
                selectList.clear();
                for (int i = 0; i < mData.size(); i++) {
                    selectList.add(mData.get(i));
                }

                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                // The viewer opens at this holder's adapter position and also receives the isLocal
                // flag.
                intent.putExtra("position", helper.getAdapterPosition());
                intent.putExtra("list", (Serializable) selectList);
                intent.putExtra("isLocal", isLocal);
                mContext.startActivity(intent);
            }
        });
    }
}
