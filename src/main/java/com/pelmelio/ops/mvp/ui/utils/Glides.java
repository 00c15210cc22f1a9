/*
 * Gathers Glide loading variants behind one shared instance, and keeps the image base URL, which
 * can be replaced by the S3 host stored in the saved configuration. Each loader first checks with
 * MStringUtil that the context can still be used with Glide and returns silently if not, except
 * the blur loader. The variants differ only in RequestOptions: no options at all, center crop with
 * a placeholder and error image at high priority, circle crop, fixed 6 px rounded corners, or a
 * blur plus 15 px corners. Overloads that take an extra trailing String build exactly the same
 * request as those without it.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;

public class Glides {
    /**
     * An eagerly created shared instance; because imgURL lives on it, a host set by getS3Path is
     * seen by every caller.
     */
    public static Glides instance = new Glides();

    /**
     * The default base used until a stored configuration supplies a non-empty S3 host.
     */
    String imgURL = "https://oss.example:8443/oms_img/";

    public static Glides getInstance(){
        return instance;
    }



    public String getS3Path(){
        Config2Bean configBean = GreenDaoUtil.getConfigBean();
        if (configBean!=null){
            if (!StringUtils.isEmpty(configBean.getS3Host())){
                imgURL =configBean.getS3Host() + "/oms_img/";
            }
        }
        return imgURL;
    }


    public void loadNodefaultImg(Context mContext, String path, ImageView target,String YES){
        if (!MStringUtil.isValidContextForGlide(mContext)) {
            return;
        }
        Glide.with(mContext).load(path).into(target);
    }

    /**
     * Loads with no placeholder, error image or transformation, so the view keeps its previous
     * drawable until the load finishes.
     */
    public void loadNodefaultImg(Context mContext, String path, ImageView target){
        if (!MStringUtil.isValidContextForGlide(mContext)) {
            return;
        }
        Glide.with(mContext).load(path).into(target);
    }

    //长方形
    public void loadRectangleImg(Context mContext, String path, ImageView target, int errorResId, String YES){
        if (!MStringUtil.isValidContextForGlide(mContext)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(errorResId)
                .error(errorResId)
                .priority(Priority.HIGH);
        Glide.with(mContext).load(path).apply(options).into(target);
    }

    //长方形
    public void loadRectangleImg(Context mContext, String path, ImageView target, int errorResId){
        if (!MStringUtil.isValidContextForGlide(mContext)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(errorResId)
                .error(errorResId)
                .priority(Priority.HIGH);
        Glide.with(mContext).load(path).apply(options).into(target);
    }

    public void loadCircleImg(Context mContext, String path, ImageView target, int errorResId, String YES){
        if (!MStringUtil.isValidContextForGlide(mContext)) {
            return;
        }
        // Only a placeholder is set, so if the load fails Glide clears the view instead of keeping
        // the placeholder.
        RequestOptions requestOptions = RequestOptions.circleCropTransform().placeholder(errorResId);
        Glide.with(mContext).load(path).apply(requestOptions).into(target);
    }

    public void loadFilletImg(Context mContext, String path, ImageView target, int errorResId, String YES){
        if (!MStringUtil.isValidContextForGlide(mContext)) {
            return;
        }
        // A 6 px corner radius with no crop step, so the image keeps its scale type and only its
        // bitmap corners are rounded.
        RoundedCorners roundedCorners = new RoundedCorners(6);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).placeholder(errorResId);
        Glide.with(mContext).load(path).apply(requestOptions).into(target);
    }

    /**
     * 高斯模糊
     *
     * @param context
     * @param url
     */
    public void loadImgLure(Context context, String url, ImageView imageView, int res) {
        // The blur runs before the 15 px rounding, so the corners are cut from the blurred bitmap;
        // the blur strength passed is 70.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions requestOptions = new RequestOptions().transforms(new BlurTransformation(70), roundedCorners) .placeholder(res).error(res);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }



}
