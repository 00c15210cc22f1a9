/*
 * Opens the Umeng share board for one web link with a title, a description and a thumbnail from a
 * drawable resource, and reports failure or cancel by toast. The constructor only stores the
 * values; share() styles the board, wraps the link in a UMWeb and opens a ShareAction on the
 * stored context, which therefore must be an Activity.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class UmengShareUtil{
    private Context context ;
    private  final int what;
    private  final String shareTargetUrl;
    private  final String mShareTitle ;
    private  final String  mShareContent ;
    private  final String sharaImg ;
    private  final int imageID ;
    /**
     * imageID is a drawable resource id used as the thumbnail; shareTargetUrl is the link being
     * shared.
     */
    public UmengShareUtil(Context context,int what,String shareTargetUrl, String mShareTitle, String mShareContent, String sharaImg, int imageID) {
        this.context = context;
        this.what = what;
        this.shareTargetUrl = shareTargetUrl;
        this.mShareTitle = mShareTitle;
        this.mShareContent=mShareContent;
        this.sharaImg = sharaImg;
        this.imageID = imageID;
    }

    public void share() { //自定义平台
         SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
        };
        //分享面板配置属性,分享图标的背景形状
        ShareBoardConfig config = new ShareBoardConfig();
        // Board styling: no shape behind the icons, a white panel and indicators, and a visible
        // cancel button with white text on a fixed background color.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

        config.setShareboardBackgroundColor(Color.WHITE);// 分享面板装饰颜色
        // 分享面板图标的颜色及其点击触摸时候的颜色
        config.setIndicatorColor(0xFFFFFFFF,0xFFFFFFFF);
        //分享面板文字背景的颜色
        config.setIndicatorColor(Color.WHITE);
        //分享面板关闭按钮的背景，这里的功能是显示或隐藏，而不是改变颜色
        config.setCancelButtonVisibility(true);
        //分享面板取消按钮文字颜色
        config.setCancelButtonTextColor(Color.WHITE);
        //分享面板取消按钮
        config.setCancelButtonBackground(Color.parseColor("#f05151"));
        //网页分享
        UMWeb caedsDetailWeb = new UMWeb(shareTargetUrl);
        caedsDetailWeb.setTitle(mShareTitle);// 标题
        caedsDetailWeb.setThumb(new UMImage(context,imageID));  //缩略图
        caedsDetailWeb.setDescription(mShareContent);// 描述

        // The board lists only WeChat and QQ, the platforms given to setDisplayList; a context
        // that is not an Activity makes this cast throw ClassCastException.
        new ShareAction((Activity) context)
                .withMedia(caedsDetailWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open(config);

    }


    /**
     * Start and success do nothing; error and cancel each show a short toast with the stored
     * context.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MToastUtils.Short(context, "分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MToastUtils.Short(context, "分享取消");
        }
    };
}
