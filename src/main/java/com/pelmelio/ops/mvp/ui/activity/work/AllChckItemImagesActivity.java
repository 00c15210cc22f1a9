/*
 * Shows every remark image of one task in a four-column grid, grouped under one header per check
 * item, and lets the user delete images. initData reads the task id and builds the views once.
 * initTaskCheckItemImagesImages then reloads everything from the GreenDao store and rebuilds the
 * section list. delImage calls it again after each change, so the grid is rebuilt from the stored
 * rows. removeDuplicate picks one image per check item, which decides the headers, and a second
 * pass over the full image list fills each header with its images and their running pos.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.ItemImagesSection;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.ui.adapter.ItemPictureAdapter;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 检查项全部图片
 */
public class AllChckItemImagesActivity extends BaseActivity {

    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;

    /**
     * Flat adapter list of a header section per check item, each followed by that item's image
     * sections; rebuilt from scratch on every reload.
     */
    private List<ItemImagesSection> mData = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ItemPictureAdapter mAdapter;
    private long taskId;
    private View notDataView;
    /**
     * Full, unfiltered result of the last task query; the image pass reads it so every image of an
     * item is shown, not only the one kept by removeDuplicate.
     */
    private List<TaskImageBean> checkItemImages;//所有图片

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_checkitem_images;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra yields 0, which is passed unchanged to the image query.
        taskId = getIntent().getLongExtra("taskId", 0);
        initMyView();
    }

    private void initMyView() {
        tvTitle.setText("全部备注图片");
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);

        // Inflated against the RecyclerView's parent so its layout params match, but not attached
        // (false); the adapter shows it only when the task has no images.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ItemPictureAdapter();
        mAdapter.setIsLocal(1);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's section list; delImage reads is.t, so it relies
            // on the clicked row being an image section rather than a header.
            ItemImagesSection is = (ItemImagesSection) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_del:
                    delImage(is);
                    break;
            }
        });
        initTaskCheckItemImagesImages();
    }

    /*删除图片*/
    private void delImage(ItemImagesSection is) {
        // Rows with online 0 are deleted from the local store by their mId. Rows with online 1 are
        // saved back with isDelete set to 1 instead of being removed. Any other online value
        // changes nothing, yet the list is still reloaded.
        TaskImageBean item = is.t;
        if (item.getOnline() == 0) {
            GreenDaoUtil.deleteTaskImageById(item.getMId());
        }
        if (item.getOnline() == 1) {
            item.setIsDelete(1);
            GreenDaoUtil.addUpdateTaskImage(item);
        }
        // Rebuilds the whole grid from the store rather than removing one row, so headers and pos
        // values are recomputed.
        initTaskCheckItemImagesImages();
    }


    /*检查项图片*/
    private void initTaskCheckItemImagesImages() {
        // Both lists are cleared first because every reload appends from scratch.
        mData.clear();
        selectList.clear();
        // 通过taskid 获取图片
        checkItemImages = GreenDaoUtil.getTaskCheckItemImageAllBytaskId(taskId);
        // One image per itemId, in first-seen order; each one becomes a header.
        List<TaskImageBean> imageBeans = removeDuplicate(checkItemImages);
        // With nothing to show, the empty view is set and the method returns before handing any
        // sections to the adapter.
        if (imageBeans == null || imageBeans.size() == 0) {
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Running index over images only, shared across all sections; headers do not advance it.
        int pos = 0;
        for (TaskImageBean imageBean : imageBeans) {
            //获取来源  和来源下的检查项
            CheckDeviceBean checkDevice = GreenDaoUtil.getCheckDeviceList(imageBean.getTaskId(), imageBean.getDeviceId());
            // The device name falls back to an empty string when the device row or its name is
            // missing.
            if( checkDevice != null && !StringUtils.isEmpty(checkDevice.getName())){
                imageBean.setDeviceName(checkDevice.getName());
            }else{
                imageBean.setDeviceName("");
            }

            if (checkDevice != null && checkDevice.getTaskCheckItems() != null && checkDevice.getTaskCheckItems().size() > 0) {
                for (CheckDeviceItemsBean item : checkDevice.getTaskCheckItems()) {
                    // The first check item whose id matches wins; if none matches, itemName keeps
                    // whatever the bean already held.
                    if (item.getId() == imageBean.getItemId()) {
                        imageBean.setItemName(item.getCheckItemName());
                        break;
                    }
                }
            }
            ItemImagesSection ws = new ItemImagesSection(true, imageBean.getDeviceName() + ":" + imageBean.getItemName());
            mData.add(ws);


            // Walks the full image list, not the deduplicated one, so every image of the current
            // item follows its header. Example: itemIds [5,7,5] give header 5, image pos 0, image
            // pos 1, header 7, image pos 2.
            for (TaskImageBean imageBean2 : checkItemImages) {
                // Online 1 images use the S3 base path plus their url, others their local mPath;
                // this is set on every image in each outer pass, not only on the matching ones.
                imageBean2.setCompressPath(imageBean2.getOnline() == 1 ? Glides.getInstance().getS3Path() + imageBean2.getUrl() : imageBean2.getMPath());
                if (imageBean.getItemId() == imageBean2.getItemId()) {
                    imageBean2.setPos(pos);//图片定位
                    ItemImagesSection ws2 = new ItemImagesSection(imageBean2);
                    mData.add(ws2);
                    pos++;
                }
            }
        }
        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list with one element per itemId, keeping the first occurrence and the
     * original order; list2 is left untouched but must not be null. Cost grows with the square of
     * the list size.
     */
    public static List<TaskImageBean> removeDuplicate(List<TaskImageBean> list2) {
        List<TaskImageBean> list = new ArrayList<>();
        list.addAll(list2);
        // For each i, j walks down from the end so that a removal never shifts an index still to
        // be checked. Example: itemIds [5,7,5,9,7]; i=0 drops index 2 giving [5,7,9,7], then i=1
        // drops index 3 giving [5,7,9].
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getItemId() == list.get(i).getItemId()) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

}
