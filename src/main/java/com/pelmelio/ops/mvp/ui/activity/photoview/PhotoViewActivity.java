/*
 * Shows a swipeable full-screen gallery of images passed in through the intent, starting at a
 * chosen index. initData reads the list, start position, page_type and isLocal extras and hands
 * them to SamplePagerAdapter. The adapter builds one zoomable PhotoView per page and picks each
 * image's source from its compress path and those two flags. A tap on a page or on the container
 * closes the activity, and a long press offers to save that page's image, which is decoded and
 * written on a new thread.
 */
package com.pelmelio.ops.mvp.ui.activity.photoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.MImageUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog;
import com.pelmelio.ops.mvp.ui.utils.SavePictureUtil;
import com.pelmelio.ops.mvp.ui.widget.HackyViewPager;

import java.util.List;

import butterknife.BindView;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    HackyViewPager mViewPager;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * page_type and isLocal come from intent extras that default to 0 and are only passed on to
     * the adapter, where 1 is the only value either one is compared against.
     */
    private int page_type = 0;
    private int position;
    private List<LocalMedia> list;
    private int isLocal = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMyView();
        // Unchecked cast of a serializable extra; if the list is missing or empty no adapter is
        // set and the pager stays blank.
        list = (List<LocalMedia>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        page_type = getIntent().getIntExtra("page_type", 0);
        isLocal = getIntent().getIntExtra("isLocal", 0);
        if (null != list && list.size() > 0) {
            mViewPager.setAdapter(new SamplePagerAdapter(PhotoViewActivity.this, list, page_type, isLocal));
            // Passing false jumps straight to the start page without a scroll animation.
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("图片详情");
    }

    /**
     * The adapter is static, so it reaches the activity only through the context it is given,
     * which is cast to Activity to finish it on taps.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        List<LocalMedia> list;
        private Context context;
        private Handler handler;
        private int page_type;
        private int isLocal = 0;

        public SamplePagerAdapter(Context context, List<LocalMedia> list, int page_type, int isLocal) {
            super();
            this.context = context;
            this.handler = handler;
            this.list = list;
            this.page_type = page_type;
            this.isLocal = isLocal;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView iv = new PhotoView(container.getContext());
            PhotoViewAttacher mAttacher = new PhotoViewAttacher(iv);
            // Any path containing "http" is loaded as given. Otherwise page_type 1 always prefixes
            // getS3Path(), and other page types load the raw path when isLocal is 1 or the
            // prefixed path when it is not. Outside page_type 1 the remote loads pass the extra
            // "h" argument. Example: page_type 0, isLocal 1 and "/sdcard/a.jpg" load the path
            // unchanged, while page_type 1 with the same path gets the prefix.
            if (page_type == 1) {
                if (list.get(position).getCompressPath().contains("http")) {
                    Glides.getInstance().loadNodefaultImg(context, list.get(position).getCompressPath(), iv);
                } else {
                    Glides.getInstance().loadNodefaultImg(context, Glides.getInstance().getS3Path() + list.get(position).getCompressPath(), iv);
                }
            } else {
                if (list.get(position).getCompressPath().contains("http")) {
                    Glides.getInstance().loadNodefaultImg(context, list.get(position).getCompressPath(), iv, "h");
                } else {
                    if (isLocal == 1) {
                        Glides.getInstance().loadNodefaultImg(context, list.get(position).getCompressPath(), iv);
                    }else{
                        Glides.getInstance().loadNodefaultImg(context, Glides.getInstance().getS3Path() + list.get(position).getCompressPath(), iv, "h");
                    }
                }

            }

            mAttacher.update();
            mAttacher.setOnPhotoTapListener(
                    (view, v, v1) -> ((Activity) context).finish());
            mAttacher.setOnViewTapListener((view, v, v1) -> ((Activity) context).finish());
            mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The save runs only if the user confirms the dialog; position is copied into
                    // i so the thread reads the page that was long-pressed.
                    new MsgDialog(context, "是否保存此图片?", new MsgDialog.SureLister() {
                        @Override
                        public void onClick() {
                            int i = position;
                            new Thread(() -> {
                                // Decoding and saving run off the main thread; the bitmap comes
                                // from the same path the page was loaded from.
                                String path = list.get(i).getCompressPath();
                                // Applies the same prefix rule as the loading branches: a non-http
                                // path gets the prefix when page_type is 1 or isLocal is not 1, so
                                // the saved bitmap comes from the URL that was shown.
                                if (!path.contains("http") && (page_type == 1 || isLocal != 1)) {
                                    path = Glides.getInstance().getS3Path() + path;
                                }
                                Bitmap mBitmap = MImageUtils.getBitMBitmap(path);
                                SavePictureUtil.getInstance().savePic(context, mBitmap, SavePictureUtil.getInstance().getFilePath("/sheccse"), SavePictureUtil.getInstance().getFileNameByTime());
                            }).start();
                        }
                    });
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // The page fills the container, and the view itself is returned as the page key;
            // isViewFromObject compares keys by identity, and destroyItem removes the view.
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // This sets a click listener on the whole pager each time a page is built, so a tap
            // outside a photo also closes the activity.
            container.setOnClickListener(view -> ((Activity) context).finish());
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
