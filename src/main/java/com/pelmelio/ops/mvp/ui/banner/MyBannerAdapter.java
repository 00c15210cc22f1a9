/*
 * Feeds a ViewPager with one ImageView per page, built on demand in instantiateItem and removed in
 * destroyItem, mapping an ever-growing page index back onto the banner list by remainder. Each
 * image is loaded through Glides from the image store path plus the banner's name, and its click
 * opens WebViewActivity with the banner's title and URL.
 */
package com.pelmelio.ops.mvp.ui.banner;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.mvp.model.entity.BannerBean;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity;

import java.util.List;

/**
 * Endless banner pager: page i shows banner i % size. A banner with a link opens it in the web
 * view on tap.
 */
public class MyBannerAdapter extends PagerAdapter {
    private final List<BannerBean> list;

    public MyBannerAdapter(List<BannerBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the pager seem endless; a null or empty list gives 0 pages,
        // which also keeps instantiateItem from taking a remainder by zero.
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For example, with 3 banners page 7 shows banner 7 % 3 = 1.
        BannerBean bean = list.get(position % list.size());
        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without an image name the view is left blank, but it is still added and still clickable.
        if (!StringUtils.isEmpty(bean.getBanner())) {
            // Banner image names are relative to the image store path.
            Glides.getInstance().loadNodefaultImg(container.getContext(), Glides.getInstance().getS3Path() + bean.getBanner(), iv);
        }
        iv.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(bean.getUrl())) {
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("weburl", bean.getUrl());
                v.getContext().startActivity(intent);
            }
        });
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, which is also why
        // isViewFromObject compares by identity.
        container.removeView((View) object);
    }
}
