/*
 * Shows task images in sections: a header row holds the section title and each image row holds one
 * TaskImageBean. An image row resolves its path, loads it through the app's ImageLoader and, on
 * tap, gathers every image in the adapter into a list and opens PhotoViewActivity at the tapped
 * image's position. setType switches between view-only and editable rows, and setIsLocal between
 * paths used as given and prefixed paths.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ItemImagesSection;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.utils.Glides;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemPictureAdapter extends BaseSectionQuickAdapter<ItemImagesSection, BaseViewHolder> {

    /**
     * 1 means stored paths are used unchanged and tells the photo viewer the same; any other value
     * prefixes paths that lack "http" with the S3 base path.
     */
    private int isLocal = 0;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    /**
     * Shared by all rows and rebuilt from scratch on each tap.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 1 means view-only and hides the delete button; any other value shows it.
     */
    private int type;

    public ItemPictureAdapter() {
        super(R.layout.item_number_picture, R.layout.itemimages_section_head, null);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ItemImagesSection item) {
        helper.setText(R.id.tvTitle, item.header);
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemImagesSection section) {
        // Delete taps are reported through the adapter's child-click listener rather than handled
        // here.
        helper.addOnClickListener(R.id.ll_del);
        TaskImageBean item = section.t;
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);//获得
        mImageLoader = mAppComponent.imageLoader();//这里需要上面两步,先获得mAppComponent

        if (type == 1) {//查看
            helper.getView(R.id.ll_del).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_del).setVisibility(View.VISIBLE);
        }
        // A row whose image has no compressPath yet shows the progress wheel in place of the
        // picture.
        if (item != null && !TextUtils.isEmpty(item.getCompressPath())) {
            helper.getView(R.id.progress_wheel).setVisibility(View.GONE);
            helper.getView(R.id.rl_main).setVisibility(View.VISIBLE);
            String path;
            // A path containing "http" is used unchanged, while a relative path such as img/a.jpg
            // gets the S3 base path prepended unless isLocal is 1.
            if (isLocal == 1||item.getCompressPath().contains("http")) {
                path = item.getCompressPath();
            } else {
                path = Glides.getInstance().getS3Path() + item.getCompressPath();
            }
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(path).imageView((ImageView) helper.getView(R.id.iv_picture)).build());

        } else {
            helper.getView(R.id.progress_wheel).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_main).setVisibility(View.GONE);
        }


        helper.getView(R.id.iv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectList.clear();
                // Header rows and sections without an image are skipped, so the list holds only
                // images, in adapter order.
                for (int i = 0; i < mData.size(); i++) {
                    ItemImagesSection is = mData.get(i);
                    if (!is.isHeader && is.t != null) {
                        TaskImageBean item = is.t;
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(item.getCompressPath());
                        selectList.add(localMedia);
                    }
                }

                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                // item here is the tapped image captured from convert, not the same-named loop
                // variable, whose scope has ended.
                intent.putExtra("position", item.getPos());
                intent.putExtra("list", (Serializable) selectList);
                intent.putExtra("isLocal", isLocal);
                mContext.startActivity(intent);
            }
        });
    }
}
