/*
 * Renders a two-level device checklist: level-0 rows are parent devices and level-1 rows are their
 * child devices, each type with its own layout. For a parent, convert colours a status line from
 * getChildsStatus when it has children, or from getDeviceStuts2 when it has none. It labels the
 * parent's own progress with getFacherStatus. For a child, setCircle fills a donut with checked
 * and total counts. The helpers share one counting rule and return 0 for not checked, 1 for
 * incomplete and 2 for complete, and taps on row areas go to the adapter's child-click listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.ExpandCheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.ExpandCheckDeviceBean2;

import java.util.List;

/**
 * Every entry must report TYPE_LEVEL_0 or TYPE_LEVEL_1 as its item type and be an
 * ExpandCheckDeviceBean or ExpandCheckDeviceBean2 to match, because convert casts the entry
 * according to the view type.
 */
public class ExpandaDeviceListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ExpandaDeviceListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expanda_device);
        addItemType(TYPE_LEVEL_1, R.layout.item_expanda_device2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entry) {
        // A view type other than the two constants matches no case, so nothing is bound for it.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                ExpandCheckDeviceBean item = (ExpandCheckDeviceBean) entry;
                // A parent with a non-null, non-empty child list shows the arrow and child summary
                // and takes its line colour from its children; otherwise both are hidden and the
                // colour comes from the parent's own check items.
                if (item.getChilds() != null && item.getChilds().size() > 0) {
                    helper.getView(R.id.ivDeviceArrow).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvChildStatus).setVisibility(View.VISIBLE);
                    // The arrow points up while the entity is expanded and down while it is
                    // collapsed, so it follows the expanded flag held by the entry itself.
                    helper.setImageResource(R.id.ivDeviceArrow, item.isExpanded() ? R.mipmap.device_up_icon : R.mipmap.device_down_icon);

                    // getChildsStatus only returns 0, 1 or 2, so exactly one branch sets grey, red
                    // or green; it is recomputed for each test, walking the children again each
                    // time.
                    if (getChildsStatus(item.getChilds()) == 0) {//子设备未检查
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_979797);
                        helper.setText(R.id.tvChildStatus, "子设备:未检查");
                        helper.setTextColor(R.id.tvChildStatus, Color.parseColor("#979797"));
                    } else if (getChildsStatus(item.getChilds()) == 1) {//子设备未完成
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_ea3f3f);
                        helper.setText(R.id.tvChildStatus, "子设备:未完成");
                        helper.setTextColor(R.id.tvChildStatus, Color.parseColor("#ea3f3f"));
                    } else if (getChildsStatus(item.getChilds()) == 2) {//子设备完成
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_06C353);
                        helper.setText(R.id.tvChildStatus, "子设备:已完成");
                        helper.setTextColor(R.id.tvChildStatus, Color.parseColor("#06C353"));
                    }

                } else {
                    // Hiding these matters because a recycled row may have shown them for an
                    // earlier parent with children.
                    helper.getView(R.id.ivDeviceArrow).setVisibility(View.GONE);
                    helper.getView(R.id.tvChildStatus).setVisibility(View.GONE);
                    helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_979797);
                    // getDeviceStuts2 returns 2 for a closed device or one with no check items, so
                    // such a row gets the green line.
                    if (getDeviceStuts2(item) == 0) {//未检查
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_979797);
                    } else if (getDeviceStuts2(item) == 1) {//未完成
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_ea3f3f);
                    } else if (getDeviceStuts2(item) == 2) {//完成
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_06C353);
                    }
                }

                // A null or empty name is written as an empty string so a recycled row does not
                // keep the previous title.
                if (!StringUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_device_title, item.getName());
                } else {
                    helper.setText(R.id.tv_device_title, "");
                }

                // The QR icon appears only when isChange is 0, a QR code is present and
                // isMustCheck is 1; any other combination hides it.
                if (item.getIsChange() == 0 && !StringUtils.isEmpty(item.getQrCode()) && item.getIsMustCheck() == 1) {
                    helper.getView(R.id.ivQrCode).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.ivQrCode).setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getLocation())) {
                    helper.setText(R.id.tv_device_addre, item.getLocation());
                } else {
                    helper.setText(R.id.tv_device_addre, "");
                }

                // On parent rows the progress block and close icon stay hidden either way; isUse
                // of 1 only switches the own-status label to the grey closed text.
                if (item.getIsUse() == 1) {
                    helper.getView(R.id.rlDp).setVisibility(View.GONE);
                    helper.getView(R.id.iv_close).setVisibility(View.GONE);
                    helper.setText(R.id.tvFatherStatus, "本设备:已关闭");
                    helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#979797"));

                } else {
                    helper.getView(R.id.rlDp).setVisibility(View.GONE);
                    helper.getView(R.id.iv_close).setVisibility(View.GONE);
                    // For example, three check items all checked scores 2 and gets the green
                    // completed label, while one of three scores 1 and gets the red incomplete
                    // label.
                    if (getFacherStatus(item) == 0) {//未检查
                        helper.setText(R.id.tvFatherStatus, "本设备:未检查");
                        helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#979797"));

                    } else if (getFacherStatus(item) == 1) {//未完成
                        helper.setText(R.id.tvFatherStatus, "本设备:未完成");
                        helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#ea3f3f"));

                    } else if (getFacherStatus(item) == 2) {//完成
                        helper.setText(R.id.tvFatherStatus, "本设备:已完成");
                        helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#06C353"));
                    }

                }

                // The row body and the arrow area both report taps through the child-click
                // listener, so the host tells them apart by view id.
                helper.addOnClickListener(R.id.rlDeviceMain)
                        .addOnClickListener(R.id.rlDeviceArrow);

                break;

            case TYPE_LEVEL_1:
                ExpandCheckDeviceBean2 device2 = (ExpandCheckDeviceBean2) entry;
                DonutProgress p = (DonutProgress) helper.getView(R.id.donut_progress);

                if (!StringUtils.isEmpty(device2.getName())) {
                    helper.setText(R.id.tv_device_title, device2.getName());
                } else {
                    helper.setText(R.id.tv_device_title, "");
                }
                if (device2.getIsChange() == 0 && !StringUtils.isEmpty(device2.getQrCode()) && device2.getIsMustCheck() == 1) {
                    helper.getView(R.id.ivQrCode).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.ivQrCode).setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(device2.getLocation())) {
                    helper.setText(R.id.tv_device_addre, device2.getLocation());
                } else {
                    helper.setText(R.id.tv_device_addre, "");
                }

                // A child with isUse 1 shows the close icon in place of the donut and skips
                // setCircle; any other child hides the close icon and has its donut and counters
                // filled.
                if (device2.getIsUse() == 1) {
                    helper.getView(R.id.rlDp).setVisibility(View.GONE);
                    helper.getView(R.id.iv_close).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.rlDp).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_close).setVisibility(View.GONE);
                    setCircle(device2, (AppCompatTextView) helper.getView(R.id.tv_device_ok_num), (AppCompatTextView) helper.getView(R.id.tv_device_all_num), (AppCompatTextView) helper.getView(R.id.tv_device_isok), (DonutProgress) helper.getView(R.id.donut_progress));
                }
                helper.addOnClickListener(R.id.rlDeviceMain2);
                break;
        }
    }

    /**
     * 0 未检查
     * 1未完成
     * 2 已完成
     */
    private int getChildsStatus(List<ExpandCheckDeviceBean2> childs) {
        // childSize adds 1 per finished child and 0.5 per partly checked one, so it is a double;
        // halves are exact in binary floating point, which keeps the equality test below exact.
        double childSize = 0;
        for (int k = 0; k < childs.size(); k++) {
            ExpandCheckDeviceBean2 item = childs.get(k);
            // A child with isUse 1 counts as finished without looking at its check items.
            if (item.getIsUse() == 1) {
                childSize += 1;
            } else {
                int itemNum = 0;
                if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                    for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                        // A check item marked noCheck counts once; otherwise every option whose
                        // checked flag is 1 adds one, so an item with two checked options adds
                        // two.
                        if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                            itemNum++;
                        } else if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                            for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                                if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                    itemNum++;
                                }
                            }
                        }
                    }


                    // Dividing by a float avoids integer division: 2 of 4 gives 50 and adds 0.5, 4
                    // of 4 gives 100 and adds 1, and 0 adds nothing; a rate above 100 matches
                    // neither branch and also adds nothing.
                    float all_num = item.getTaskCheckItems().size();
                    float rate = itemNum / all_num * 100;
                    if (rate == 100) {
                        childSize += 1;
                    } else if (rate > 0 && rate < 100) {
                        childSize += 0.5;
                    }

                } else {
                    childSize += 1;
                }
            }
        }

        int okSize = 0;
        // Example: children scoring 1, 0.5 and 0 give 1.5 of 3, which lies between 0 and 3 and
        // returns 1; all three finished gives 3 and returns 2; nothing checked returns 0.
        if (childSize == childs.size()) {
            okSize = 2;
        } else if (childSize > 0 && childSize < childs.size()) {
            okSize = 1;
        } else {
            okSize = 0;
        }
        return okSize;
    }

    /**
     * Scores one device with the same counting rule as the children: a closed device, one without
     * check items, or a rate of exactly 100 returns 2, a rate strictly between 0 and 100 returns
     * 1, and anything else returns 0.
     */
    private int getDeviceStuts2(ExpandCheckDeviceBean item) {
        int okSize = 0;
        if (item.getIsUse() == 1) {
            okSize = 2;
        } else {
            int itemNum = 0;
            if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                    if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                        itemNum++;
                    } else if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                        for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                            if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                itemNum++;
                            }
                        }
                    }
                }

                float all_num = item.getTaskCheckItems().size();
                float rate = itemNum / all_num * 100;
                if (rate == 100) {
                    okSize = 2;
                } else if (rate > 0 && rate < 100) {
                    okSize = 1;
                } else {
                    okSize = 0;
                }
            } else {
                okSize = 2;
            }

        }
        return okSize;
    }

    /**
     * Gives the same result as getDeviceStuts2 for every input; here a rate outside the two tested
     * cases simply leaves okSize at its initial 0.
     */
    private int getFacherStatus(ExpandCheckDeviceBean item) {
        int okSize = 0;
        if (item.getIsUse() == 1) {
            okSize = 2;
        } else {
            int itemNum = 0;


            if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                    if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                        itemNum++;
                    } else if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                        for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                            if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                itemNum++;
                            }
                        }
                    }
                }

                float all_num = item.getTaskCheckItems().size();
                float rate = itemNum / all_num * 100;
                if (rate == 100) {
                    okSize = 2;
                } else if (rate > 0 && rate < 100) {
                    okSize = 1;
                }
            } else {
                okSize = 2;
            }

        }
        return okSize;
    }

    /**
     * Fills a child row's donut, checked count, total count and completion label using the same
     * counting rule as the status helpers.
     */
    private void setCircle(ExpandCheckDeviceBean2 item, AppCompatTextView tv_device_ok_num, AppCompatTextView tv_device_all_num, AppCompatTextView tv_device_isok, DonutProgress dp) {
        int itemNum = 0;

        // With no check items the row shows 0 of 0 as incomplete with a pale stroke, and the
        // donut's progress is not set in this branch.
        if (item.getTaskCheckItems() == null || item.getTaskCheckItems().size() == 0) {
            dp.setFinishedStrokeColor(Color.parseColor("#fff5f5f5"));
            tv_device_isok.setText("未完成");
            tv_device_ok_num.setText("0");
            tv_device_all_num.setText("/0");

        } else {
            for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                    itemNum++;
                } else if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                    for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                        if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                            itemNum++;
                        }
                    }
                }
            }


            // For example, 3 of 4 checked shows "3" and "/4", gives a rate of 75 and takes the red
            // incomplete styling with the donut at 75.
            float all_num = item.getTaskCheckItems().size();
            float rate = itemNum / all_num * 100;
            tv_device_ok_num.setText(itemNum + "");
            tv_device_all_num.setText("/" + item.getTaskCheckItems().size());
            // Only a rate of exactly 100 counts as complete; any other value, including one above
            // 100, is styled as incomplete.
            if (rate == 100) {
                tv_device_isok.setText("已完成");
                dp.setFinishedStrokeColor(Color.parseColor("#06C353"));
                tv_device_ok_num.setTextColor(Color.parseColor("#353839"));
            } else {
                tv_device_isok.setText("未完成");
                dp.setFinishedStrokeColor(Color.parseColor("#ea3f3f"));
                tv_device_ok_num.setTextColor(Color.parseColor("#FB3838"));
            }
            dp.setProgress(rate);
        }

    }
}
