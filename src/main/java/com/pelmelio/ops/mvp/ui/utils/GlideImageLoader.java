/*
 * Connects the banner library's image loader to Glide, so every banner image is center-cropped,
 * given slightly rounded corners, and shown with fixed placeholder and error drawables.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmelio.ops.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Description: Glide图片加载
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // A radius of 1 px; because transforms applies CenterCrop first, the corners are rounded
        // on the already cropped bitmap.
        RoundedCorners roundedCorners = new RoundedCorners(1);

        //通过RequestOptions扩展功能
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), roundedCorners)
                .placeholder(R.mipmap.pic_banner)
                .error(R.mipmap.pic_banner2);
        // path is passed to Glide untouched, so it can be any model Glide accepts, such as a URL
        // string or a resource id.
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }
}
