/*
 * Builds and shows QMUI bottom sheets for picking list items, projects with their systems or
 * templates, statuses, single times and date ranges, then hands the choice to a listener the
 * caller passes in. Each method inflates a layout, fills a RecyclerView adapter or wheel views,
 * and wires close, reset and confirm controls. Most sheets are local to one call, but state that
 * must outlive a click (chosen project, rebuilt system list, hour-wheel values, picked time,
 * date-wheel labels) sits in fields of the one shared instance, so two sheets of the same kind
 * open at once overwrite each other. Project clicks chain into HTTP loads of systems and
 * templates, and showTaskDownAddr only builds its sheet, leaving show() to display it.
 */
package com.pelmelio.ops.mvp.ui.utils.qmui;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BrandBean;
import com.pelmelio.ops.mvp.model.entity.CerdificateSection;
import com.pelmelio.ops.mvp.model.entity.CertificateBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ModelAllBean;
import com.pelmelio.ops.mvp.model.entity.OrderTimeBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.StatusBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.model.entity.TimeBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.adapter.BottomSheetBrandAdapter;
import com.pelmelio.ops.mvp.ui.adapter.BottomSheetModelAdapter;
import com.pelmelio.ops.mvp.ui.adapter.CerdificateAdapter;
import com.pelmelio.ops.mvp.ui.adapter.CheckItemPopAdapter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceAddrAdapter;
import com.pelmelio.ops.mvp.ui.adapter.OrderTimeAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ProjectSystemPopAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ProjectSystemPopAdapter2;
import com.pelmelio.ops.mvp.ui.adapter.ProjectTemplatePopAdapter;
import com.pelmelio.ops.mvp.ui.adapter.QmuiAdapter;
import com.pelmelio.ops.mvp.ui.adapter.SheetCommonList2Adapter;
import com.pelmelio.ops.mvp.ui.adapter.SheetCommonListAdapter;
import com.pelmelio.ops.mvp.ui.adapter.StatusPopAdapter;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;
import com.pelmelio.ops.mvp.ui.utils.MDateUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PinYinUtil;
import com.pelmelio.ops.mvp.ui.utils.RoleUtils;
import com.pelmelio.ops.mvp.ui.utils.TimeDialog;
import com.pelmelio.ops.mvp.ui.widget.StartToEndPickTimeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import static com.blankj.utilcode.util.StringUtils.isEmpty;

/**
 * Reached through getInstance() for instance methods; showComment with a header view, showBrand
 * and showModel are static and touch no instance fields.
 */
public class QMUIBottomSheetUtil {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static QMUIBottomSheetUtil instance = new QMUIBottomSheetUtil();

    /**
     * Assigned only by showTaskDownAddr and read only by show(); every other method builds its own
     * local sheet and leaves this field alone.
     */
    private QMUIBottomSheet bottomSheet;

    /**
     * Time chosen in showOrderCustomTime, as the MTimeUtil.sdf2 date, a space, and the picker's
     * hour-minute text; showAddTaskByTime's callbacks read this field directly.
     */
    private String time;

    /**
     * Slot labels for the second wheel of showAHalfTime and showAddOrderTime, such as "08:00" and
     * "08:30"; the wheel listeners index into whichever list is current at the moment of
     * selection.
     */
    private List<String> items2;
    /**
     * Slot label currently chosen on the second wheel; joined to timeBean.getAllTime() with a
     * space when the sheet is confirmed.
     */
    private String hour;
    /**
     * Day bean at the first wheel's index; timeBeanList must line up one-for-one with the labels
     * in items1 or the confirmed day and the shown label differ.
     */
    private TimeBean timeBean;
    /**
     * Project last picked in any project sheet; setSystem and updateSysData read its id when a
     * network response arrives, so it must be assigned before that response comes back.
     */
    private ProjectBean projectBean;
    /**
     * Synthetic "所有系统" entry with id 0, recreated each time a project-and-system sheet opens and
     * placed first in the system list.
     */
    private SystemMainBean systemMainBean;
    /**
     * List handed to adapter2 in the system sheets; setSystem and updateSysData clear and refill
     * this same object rather than creating a new one.
     */
    private List<SystemMainBean> sysList=new ArrayList<>();
    /**
     * Systems parsed from the most recent setSystem response; updateSysData deduplicates from it
     * after the role check returns.
     */
    private ArrayList<SystemMainBean> list;
    /**
     * Private, so the object returned by getInstance is the only instance.
     */
    private QMUIBottomSheetUtil() {}

    public static QMUIBottomSheetUtil getInstance() {
        return instance;
    }

    /**
     * Receives the single SheetBean confirmed in showCommonMajor's grid.
     */
    public interface QMUIBottomSheetCommonClickListener {
        void onClick(QMUIBottomSheet dialog, SheetBean sheetBean);
    }

    /**
     * Uses QMUI's stock list sheet, one row per SheetBean, with the bean's text as the label and
     * its tag as the value reported to the listener, so rows need distinct tags for the caller to
     * tell them apart.
     */
    public void showComment(Context mContext, List<SheetBean> list, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        for (SheetBean sheetBean : list) {
            builder.addItem(sheetBean.getText(), sheetBean.getTag());
        }
        builder.build().show();
        builder.setOnSheetItemClickListener(listener);
    }

    /**
     * Same as the instance variant with a header view added above the rows; it uses no instance
     * state.
     */
    public static void showComment(Context mContext,View headerView, List<SheetBean> list, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        for (SheetBean sheetBean : list) {
            builder.addItem(sheetBean.getText(), sheetBean.getTag());
        }
        builder.addHeaderView(headerView);
        builder.build().show();
        builder.setOnSheetItemClickListener(listener);
    }

    /**
     * onClick reports a row in showCommentHaveOkList; onOkClick reports the bottom button, always
     * with an empty message.
     */
    public interface QMUIBottomHaveOkButtonClickListener {
        void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);

        void onOkClick(QMUIBottomSheet dialog, String msg);
    }

    /**
     * Custom list sheet with a title and a close icon; a row tap dismisses first and then passes
     * the sheet, row view, position and the row's tag to the listener.
     */
    public void showCommentList(Context mContext, String title, List<SheetBean> list, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_comment_list, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        SheetCommonListAdapter mAdapter = new SheetCommonListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomSheet.dismiss();
                // Reads from the adapter's current data, so position and bean refer to the same
                // list the user sees.
                SheetBean sheetBean = mAdapter.getData().get(position);
                listener.onClick(bottomSheet, view, position, sheetBean.getTag());
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Four-column single-select grid; confirming reports the last tapped item, or the first item
     * when nothing was tapped, so list must not be empty or list.get(0) throws.
     */
    public void showCommonMajor(Context mContext, List<SheetBean> list, QMUIBottomSheetCommonClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(mLayoutManager);
        QmuiAdapter mAdapter = new QmuiAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        // AtomicReference gives the lambda and the anonymous confirm listener one mutable holder,
        // since captured locals must be effectively final.
        AtomicReference<SheetBean> tag=new AtomicReference<>();
        tag.set(list.get(0));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SheetBean item = list.get(position);
            tag.set(item);
            // Highlight is set by tag equality, so every entry sharing the tapped tag lights up;
            // with tags "1", "2", "1", tapping the first row highlights both "1" rows.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTag().equals(item.getTag())) {
                    list.get(i).setIsSelected(1);
                } else {
                    list.get(i).setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset highlights only entries whose tag is "-1" and clears the rest; it leaves
                // the value held in tag unchanged and keeps the sheet open.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTag().equals("-1")) {
                        list.get(i).setIsSelected(1);
                    } else {
                        list.get(i).setIsSelected(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback and the same dismissed sheet is
                // passed along with the chosen bean.
                bottomSheet.dismiss();
                mOnClickListener.onClick(bottomSheet,tag.get());
            }
        });

        bottomSheet.show();
    }

    /**
     * Same list sheet as showCommentList with an optional bottom button; a row tap dismisses
     * before calling back, while the button does not dismiss, leaving that to onOkClick through
     * its dialog argument.
     */
    public void showCommentHaveOkList(Context mContext, String title, List<SheetBean> list,boolean isShowButton,String buttonMsg, QMUIBottomHaveOkButtonClickListener listener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View rootView = mInflater.inflate(R.layout.sheet_comment_list, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        // GONE removes the button from layout entirely when isShowButton is false; its text is
        // still set either way.
        btOk.setVisibility(isShowButton ? View.VISIBLE :View.GONE);
        btOk.setText(buttonMsg);
        tvTitle.setText(title);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        SheetCommonList2Adapter mAdapter = new SheetCommonList2Adapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomSheet.dismiss();
                SheetBean sheetBean = mAdapter.getData().get(position);
                listener.onClick(bottomSheet, view, position, sheetBean.getTag());
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkClick(bottomSheet,"");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Receives only the users whose isSelected flag is 1 at confirm time.
     */
    public interface QMUIBottomSheetSafetyMemberClickListener {
        void onClick(List<UserBean> list);
    }

    /**
     * Multi-select people list that toggles isSelected between 0 and 1 directly on the caller's
     * UserBean objects, so selections remain in list after the sheet closes; the title is replaced
     * only when non-empty.
     */
    public void showSafetyMember(Context mContext, String title,List<UserBean> list, QMUIBottomSheetSafetyMemberClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        LinearLayoutCompat compat = rootView.findViewById(R.id.ll_bottom);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if(!isEmpty(title)){
            tvTitle.setText(title);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        UserAdapter mAdapter = new UserAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        // Uses the child click listener, so only child views that UserAdapter registers for clicks
        // toggle a row, not a tap on the row background.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(list.get(position).getIsSelected()==1){
                list.get(position).setIsSelected(0);
            }else{
                list.get(position).setIsSelected(1);
            }
            // Re-setting the same list and notifying redraws every row with its new flag.
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every flag and keeps the sheet open.
                for(UserBean bean:list){
                    bean.setIsSelected(0);
                }
                mAdapter.setNewData(list);
                mAdapter.notifyDataSetChanged();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the flagged users in list order; when none are flagged a toast asks for
                // a selection and the sheet stays open.
                List<UserBean> userBeanList = list.stream().filter(it -> it.getIsSelected() == 1).collect(Collectors.toList());
                if(userBeanList==null || userBeanList.size()==0){
                    MToastUtils.Short(mContext,"请选择人员");
                    return;
                }
                // Unlike the single-select sheets, the callback runs before dismiss.
                clickListener.onClick(userBeanList);
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Shows one engineer's certificates grouped by kind with the user's avatar and name at the
     * top; the title falls back to the fixed "证书" label when bean, its user or the name is
     * missing.
     */
    public void showCertificateCommentList(Context mContext, List<CertificateBean> list, EngineerBean bean) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_comment_list, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatImageView ivUser = rootView.findViewById(R.id.iv_user);
        ivUser.setVisibility(View.VISIBLE);
        // The avatar URL is the Glides S3 base path with the avatar path appended directly, with
        // no separator added between them.
        String avatar = Glides.getInstance().getS3Path()+bean.getUser().getAvatar();
        Glides.getInstance().loadCircleImg(mContext, avatar, ivUser, R.mipmap.bg_default_circle_img, "s");

        AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
        tvTitle.setText(bean==null|| bean.getUser()==null || isEmpty(bean.getUser().getName())?"证书":bean.getUser().getName());

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        // Grouping and adapter setup happen in initData; this method only supplies the header and
        // close control.
        initData(mContext,recyclerView,list);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Groups certificates into three sections in fixed order (type 1, then 2, then 3), each
     * preceded by a header section; a group with no certificates gets no header and any other type
     * value is dropped. Example: types [2, 1, 2] give 技能类 header, one item, 管理类 header, two items.
     */
    private void initData(Context mContext,RecyclerView recyclerView,List<CertificateBean> list) {
        List<CerdificateSection> mData=new ArrayList<>();
        CerdificateSection cs1 = new CerdificateSection(true, "技能类证书");
        List<CerdificateSection> collect1 = new ArrayList<>();
        // Each group takes its own pass over list, so items keep their original order inside a
        // group.
        for (CertificateBean it : list) {
            if (it.getType() == 1) collect1.add(new CerdificateSection(it));
        }
        if(collect1!=null && collect1.size()>0){
            mData.add(cs1);
            mData.addAll(collect1);
        }

        CerdificateSection cs2 = new CerdificateSection(true, "管理类证书");
        List<CerdificateSection> collect2 = new ArrayList<>();
        for (CertificateBean it : list) {
            if (it.getType() == 2) collect2.add(new CerdificateSection(it));
        }
        if(collect2!=null && collect2.size()>0){
            mData.add(cs2);
            mData.addAll(collect2);
        }

        CerdificateSection cs3 = new CerdificateSection(true, "学历类证书");
        List<CerdificateSection> collect3 = new ArrayList<>();
        for (CertificateBean it : list) {
            if (it.getType() == 3) collect3.add(new CerdificateSection(it));
        }
        if(collect3!=null && collect3.size()>0){
            mData.add(cs3);
            mData.addAll(collect3);
        }

        CerdificateAdapter mAdapter = new CerdificateAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Two-wheel picker: the first wheel chooses a day label from items1, the second a half-hour
     * slot from initHalfDate. Only the first day limits slots to those still ahead of now; other
     * days offer all 48. Confirm sends timeBean.getAllTime() + " " + slot, e.g. the day's text
     * followed by " 14:30".
     */
    public void showAHalfTime(Context mContext,String titleName, boolean isAutoLoop, List<TimeBean> timeBeanList, List<String> items1,final QMUIBottomSheetCustomTimeClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.bottom_add_ctn_order_time, null, false);
        bottomSheet.setContentView(rootView);
        // Initial slots are built for index 0, matching the first wheel's starting position;
        // timeBeanList and items2 must both be non-empty for the get(0) calls below.
        items2 = initHalfDate(0);
        timeBean = timeBeanList.get(0);
        hour = items2.get(0);

        final WheelView wheelView1 = (WheelView) rootView.findViewById(R.id.wheelview1);
        wheelView1.setCyclic(false);
        wheelView1.setAdapter(new ArrayWheelAdapter<>(items1));

        final WheelView wheelView2 = (WheelView) rootView.findViewById(R.id.wheelview2);
        wheelView2.setCyclic(false);
        wheelView2.setAdapter(new ArrayWheelAdapter<>(items2));

        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> bottomSheet.dismiss());
        TextView tvYes = (TextView) rootView.findViewById(R.id.tvYes);
        if(!isEmpty(titleName)){
            title.setText(titleName);
        }

        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Changing the day rebuilds the slot list for that day and resets both hour and
                // the second wheel to the first slot, so they never disagree.
                timeBean = timeBeanList.get(index);
                items2 = initHalfDate(index);
                hour = items2.get(0);
                wheelView2.setAdapter(new ArrayWheelAdapter<>(items2));
                wheelView2.setCurrentItem(0);
            }
        });

        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // items2 is read at selection time, so after a day change the index refers to the
                // rebuilt list.
                hour = items2.get(index);
            }
        });
        // With a null listener the confirm tap does nothing, not even dismiss.
        tvYes.setOnClickListener(v -> {
            if (clickListener != null) {
                String time = timeBean.getAllTime()+" "+hour;
                clickListener.onClick(time);
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    /**
     * Builds half-hour slot labels "HH:00"/"HH:30". For index 0 it begins at the next half-hour
     * mark: when isDateBigger(now, half past this hour) holds, hour is 1 and slots start at the
     * next hour's ":00"; otherwise they start at this hour's ":30". Example with the predicate
     * false and current hour 14: j is 14 and a is 1, giving "14:30", "15:00", …, "23:30". Any
     * other index returns all 48 slots from "00:00".
     */
    private List<String> initHalfDate(int index) {
        int hour=0;
        String nowString2 = TimeUtils.getNowString();
        // endStr is MTimeUtil.sdf4's text for now with ":30:00" appended; comparing now against it
        // decides whether the current hour's ":30" slot is still offered.
        String endStr = TimeUtils.getNowString(MTimeUtil.sdf4)+":30:00";

        if(MTimeUtil.isDateBigger(nowString2,endStr)){
            hour=1;
        }
        String dateAddHour = MTimeUtil.getDateAddHour(new Date(), hour);
        int j = 0;
        if (index == 0) {
            // Characters 11–12 of the shifted time are read as the hour, which relies on a
            // "yyyy-MM-dd HH" prefix from MTimeUtil.getDateAddHour.
            String substring = dateAddHour.substring(11, 13);
            j = Integer.parseInt(substring);
        }
        List<String> hourList = new ArrayList<>();
        // Hours from j through 23, zero-padded, so 7 becomes "07".
        for (; j <= 23; j++) {
            String title;
            if (j < 10) {
                title = "0" + j;
            } else {
                title = String.valueOf(j);
            }
            hourList.add(title);
        }

        int a = 0;
        if (index == 0) {
            //当前时间
            if(!MTimeUtil.isDateBigger(nowString2,endStr)){
                a=1;
            }
        }
        List<String> items2 = new ArrayList<>();
        for (int k = 0; k < hourList.size(); k++) {
            // a carries a starting value only into the first hour: starting at 1 skips that hour's
            // ":00"; resetting it to 0 afterwards gives both slots for every later hour.
            for (; a < 2; a++) {
                if (a == 0) {
                    items2.add(hourList.get(k) + ":00");
                } else {
                    items2.add(hourList.get(k) + ":30");
                }
            }
            a = 0;
        }
        return items2;
    }

    /**
     * Same slot builder as initHalfDate, but the first day starts two or three hours ahead instead
     * of zero or one; with the predicate false and current hour 14, j is 16 and a is 1, so the
     * list begins "16:30".
     */
    private List<String> initCtnOrderTimeDate2(int index) {
        int hour=2;
        String nowString2 = TimeUtils.getNowString();
        String endStr = TimeUtils.getNowString(MTimeUtil.sdf4)+":30:00";

        if(MTimeUtil.isDateBigger(nowString2,endStr)){
            hour=3;
        }
        String dateAddHour = MTimeUtil.getDateAddHour(new Date(), hour);
        int j = 0;
        if (index == 0) {
            String substring = dateAddHour.substring(11, 13);
            j = Integer.parseInt(substring);
        }
        List<String> hourList = new ArrayList<>();
        for (; j <= 23; j++) {
            String title;
            if (j < 10) {
                title = "0" + j;
            } else {
                title = String.valueOf(j);
            }
            hourList.add(title);
        }

        int a = 0;
        if (index == 0) {
            //当前时间
            if(!MTimeUtil.isDateBigger(nowString2,endStr)){
                a=1;
            }
        }
        List<String> items2 = new ArrayList<>();
        for (int k = 0; k < hourList.size(); k++) {
            for (; a < 2; a++) {
                if (a == 0) {
                    items2.add(hourList.get(k) + ":00");
                } else {
                    items2.add(hourList.get(k) + ":30");
                }
            }
            a = 0;
        }
        return items2;
    }

    /**
     * Receives one formatted time string from the time pickers.
     */
    public interface QMUIBottomSheetCustomTimeClickListener {
        void onClick(String time);
    }

    /**
     * Day-and-slot picker with a fixed list of all 48 slots; the slot wheel opens at the slot
     * holding the current time via getSelectedItem. Unlike showAHalfTime, changing the day keeps
     * the same slots and moves the slot wheel back to "00:00".
     */
    public void showAddOrderTime(Context mContext,String titleName, boolean isAutoLoop, List<TimeBean> timeBeanList, List<String> items1,final QMUIBottomSheetCustomTimeClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.bottom_add_ctn_order_time, null, false);
        bottomSheet.setContentView(rootView);
        items2 = initCtnOrderTimeDate();
        timeBean = timeBeanList.get(0);
        // items2 here always has 48 entries, so getSelectedItem's range of 0 to 47 fits it;
        // timeBeanList must be non-empty.
        hour = items2.get(getSelectedItem());

        final WheelView wheelView1 = (WheelView) rootView.findViewById(R.id.wheelview1);
        wheelView1.setCyclic(false);
        wheelView1.setAdapter(new ArrayWheelAdapter<>(items1));


        final WheelView wheelView2 = (WheelView) rootView.findViewById(R.id.wheelview2);
        wheelView2.setCyclic(false);
        wheelView2.setAdapter(new ArrayWheelAdapter<>(items2));
        // Positions the wheel at the same index used for hour above, so the shown slot and the
        // stored one start equal.
        wheelView2.setCurrentItem(getSelectedItem());

        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> bottomSheet.dismiss());
        TextView tvYes = (TextView) rootView.findViewById(R.id.tvYes);
        if(!isEmpty(titleName)){
            title.setText(titleName);
        }

        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                timeBean = timeBeanList.get(index);
                // A day change sets hour to the first slot, "00:00", matching the wheel reset just
                // below.
                hour = items2.get(0);
                wheelView2.setAdapter(new ArrayWheelAdapter<>(items2));
                wheelView2.setCurrentItem(0);
            }
        });

        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = items2.get(index);
            }
        });
        // Same output as showAHalfTime: the day's getAllTime() text, a space, and the slot label.
        tvYes.setOnClickListener(v -> {
            if (clickListener != null) {
                String time = timeBean.getAllTime()+" "+hour;
                clickListener.onClick(time);
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    /**
     * Maps now to an index in the 48-slot list: hour × 2, plus 1 when isDateBigger(now, half past
     * this hour) holds. Example: at hour 9 it returns 18 ("09:00") or 19 ("09:30"). The hour is
     * read from characters 11–12 of TimeUtils.getNowString, whose default pattern is "yyyy-MM-dd
     * HH:mm:ss".
     */
    private int getSelectedItem() {
        String nowString2 = TimeUtils.getNowString();
        String endStr = TimeUtils.getNowString(MTimeUtil.sdf4)+":30:00";
        String substring = nowString2.substring(11, 13);
        int j = Integer.parseInt(substring)*2;
        if(MTimeUtil.isDateBigger(nowString2,endStr)){
            j+=1;
            return j;
        }else{
            return j;
        }
    }

    /**
     * Every hour 00–23 with ":00" then ":30", 48 labels, so index 2h is "HH:00" and 2h+1 is
     * "HH:30".
     */
    private List<String> initCtnOrderTimeDate() {

        List<String> hourList = new ArrayList<>();
        for (int j = 0; j <= 23; j++) {
            String title;
            if (j < 10) {
                title = "0" + j;
            } else {
                title = String.valueOf(j);
            }
            hourList.add(title);
        }

        int a = 0;

        List<String> items2 = new ArrayList<>();
        for (int k = 0; k < hourList.size(); k++) {
            for (; a < 2; a++) {
                if (a == 0) {
                    items2.add(hourList.get(k) + ":00");
                } else {
                    items2.add(hourList.get(k) + ":30");
                }
            }
            a = 0;
        }
        return items2;
    }

    /**
     * Wraps StartToEndPickTimeView; confirming sends the shared time field, built only from the
     * picker's start date and start hour-minute, so the end values the picker reports are not
     * used. mtime seeds the picker and isAutoLoop goes to setAutoLoop.
     */
    public void showOrderCustomTime(Context mContext, boolean isAutoLoop, long mtime, final QMUIBottomSheetCustomTimeClickListener listener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_time_startend, null, false);
        bottomSheet.setContentView(rootView);
        StartToEndPickTimeView startToEndPickTimeView = (StartToEndPickTimeView) rootView.findViewById(R.id.timepicker);
        startToEndPickTimeView.setTimeType(0);
        startToEndPickTimeView.setViewType(2);
        startToEndPickTimeView.setAutoLoop(isAutoLoop);
        startToEndPickTimeView.setTimeMillisNotInit(mtime);

        AppCompatButton btCancel = rootView.findViewById(R.id.bt_cancel);
        AppCompatButton btOk = rootView.findViewById(R.id.bt_ok);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEmpty(time)){
                    MToastUtils.Short(mContext, "请选择时间");
                    return;
                }
                listener.onClick(time);
                bottomSheet.dismiss();
            }
        });

        // Seeded after setTimeMillisNotInit so that confirming without touching the wheels still
        // returns the picker's start value.
        time = MTimeUtil.sdf2.format(startToEndPickTimeView.getmStartTime())+" "+startToEndPickTimeView.getmHmStartStr();
        // Each wheel change overwrites the shared time field, which the confirm button and
        // showAddTaskByTime's callbacks read.
        startToEndPickTimeView.setOnSelectedChangeListener((timeView,mStartTime, mEndTime, mHmStartStr, mHmEndStr) -> {
            time = MTimeUtil.sdf2.format(mStartTime)+" "+mHmStartStr;
        });

        bottomSheet.show();
    }


    /**
     * Receives either the tapped entry's name or the text typed in the search box.
     */
    public interface QMUIBottomStrClickListener {
        void onItemClick(QMUIBottomSheet dialog, String brandEntity);
    }

    /**
     * Searchable brand list: typing filters by plain substring match on the name, a row tap
     * returns that brand's name, and the close icon is restyled as a confirm tick that returns the
     * typed text instead, refusing an empty box.
     */
    public static void showBrand(Context mContext, String title, List<BrandBean> list, QMUIBottomStrClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_search_recycle, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        if(!isEmpty(title)){
            tvTitle.setText(title);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setBackgroundResource(R.mipmap.ic_right);
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        BottomSheetBrandAdapter mAdapter = new BottomSheetBrandAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandBean brandBean = mAdapter.getData().get(position);
                // Rows with a null bean or an empty name are ignored and the sheet stays open.
                if(brandBean==null || isEmpty(brandBean.getName()))return;
                bottomSheet.dismiss();
                clickListener.onItemClick(bottomSheet,brandBean.getName());
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering always starts from the full list, so deleting characters widens the
                // results again; an empty box restores every brand.
                String content = etSearch.getText().toString();
                if (isEmpty(content)) {
                    mAdapter.setNewData(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Every brand name must be non-null here or contains throws; matching is
                    // case-sensitive.
                    List<BrandBean> collect = list.stream().filter(it -> it.getName().contains(content)).collect(Collectors.toList());
                    mAdapter.setNewData(collect);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick confirms free text, letting the user submit a name that is not in the
                // list.
                String content = etSearch.getText().toString();
                if (isEmpty(content)) {
                    MToastUtils.Short(mContext, "请输入名称");
                    return;
                }
                clickListener.onItemClick(bottomSheet,content);
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }


    /**
     * Same flow as showBrand for ModelAllBean: substring filtering on the name, a row tap returns
     * the model name, and the tick icon returns the typed text.
     */
    public static void showModel(Context mContext, String title, List<ModelAllBean> list, QMUIBottomStrClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_search_recycle, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        if(!isEmpty(title)){
            tvTitle.setText(title);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setBackgroundResource(R.mipmap.ic_right);
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        BottomSheetModelAdapter mAdapter = new BottomSheetModelAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModelAllBean modelBean = mAdapter.getData().get(position);
                if(modelBean==null || isEmpty(modelBean.getName()))return;
                bottomSheet.dismiss();
                clickListener.onItemClick(bottomSheet,modelBean.getName());
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = etSearch.getText().toString();
                if (isEmpty(content)) {
                    mAdapter.setNewData(list);

                    mAdapter.notifyDataSetChanged();
                } else {
                    List<ModelAllBean> collect = list.stream().filter(it -> it.getName().contains(content)).collect(Collectors.toList());
                    mAdapter.setNewData(collect);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSearch.getText().toString();
                if (isEmpty(content)) {
                    MToastUtils.Short(mContext, "请输入名称");
                    return;
                }
                clickListener.onItemClick(bottomSheet,content);
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }
    /**
     * Receives the tapped project.
     */
    public interface QMUIBottomSheetOnlyProjectClickListener {
        void onItemClick(ProjectBean bean);
    }
    /**
     * Project list queried from the local database through GreenDaoUtil, re-queried on each text
     * change; unlike initProjectData no "所有项目" row is added. The search icon turns into a clear
     * button while the box holds text.
     */
    public void showOnlyProject(Context mContext, QMUIBottomSheetOnlyProjectClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_search_recycle, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText("选择项目");
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        ProjectSystemPopAdapter mAdapter = new ProjectSystemPopAdapter();
        recyclerView.setAdapter(mAdapter);

        initOnlyProjectData("",mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomSheet.dismiss();
                // The pick is stored in the shared projectBean before the listener runs.
                projectBean=mAdapter.getData().get(position);
                clickListener.onItemClick(projectBean);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change queries with the full current text; an empty box reloads with "" and
                // swaps the icon back to search.
                if (!isEmpty(s.toString())) {
                    initOnlyProjectData(s.toString(),mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_delete);
                } else {
                    initOnlyProjectData("",mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which reloads the unfiltered list.
                if (!isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Like showOnlyProject but searches a caller-supplied list in memory; the adapter is given
     * selectedProjectId for highlighting and the list scrolls to that project.
     */
    public void showOnlyProjectMyData(Context mContext,String selectedProjectId,List<ProjectBean> data, QMUIBottomSheetOnlyProjectClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_search_recycle, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText("选择项目");
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        ProjectSystemPopAdapter mAdapter = new ProjectSystemPopAdapter();
        mAdapter.setProjectId(selectedProjectId);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(data);

        //处理显示已经选择的项目
        if(data!=null && data.size()>0 && !StringUtils.isEmpty(selectedProjectId)){
            // Ids are compared as strings, so id 12 matches "12"; if several entries match, the
            // last scroll call decides the position.
            for(int i=0;i<data.size();i++){
                ProjectBean projectBean=data.get(i);
                Long id = projectBean.getId();
                if(String.valueOf(id).equals(selectedProjectId)){
                    mLayoutManager.scrollToPositionWithOffset(i,0);
                }
            }
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomSheet.dismiss();
                projectBean=mAdapter.getData().get(position);
                clickListener.onItemClick(projectBean);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // match by name or by pinyin
                List<ProjectBean> collect = data.stream().filter(it -> {
                    if (isEmpty(s.toString())) {
                        return true;
                    }
                    String pingYin1 = PinYinUtil.getPingYin(s.toString());
                    String pingYin2 = PinYinUtil.getPingYin(it.getName());
                    return it.getName().contains(s) || pingYin2.contains(pingYin1);
                }).collect(Collectors.toList());
                mAdapter.setNewData(collect);

                // The icon mirrors the box: delete while text is present, search when empty.
                if (!isEmpty(s.toString())) {
                    ivSearch.setBackgroundResource(R.mipmap.bg_delete);
                } else {
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Database-backed project list with the "所有项目" row on top via initProjectData, the chosen id
     * highlighted through setProjectId, and a scroll to it.
     */
    public void showOnlyProject2(Context mContext,String selectedProjectId, QMUIBottomSheetOnlyProjectClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_search_recycle, null, false);
        bottomSheet.setContentView(rootView);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText("选择项目");
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        ProjectSystemPopAdapter mAdapter = new ProjectSystemPopAdapter();
        mAdapter.setProjectId(selectedProjectId);
        recyclerView.setAdapter(mAdapter);

        initProjectData("",mAdapter);
        // Second query with an empty filter, used only to find the scroll position of the selected
        // id.
        List<ProjectBean> projectBeanLikeList = GreenDaoUtil.getProjectBeanLikeList("",1);

        //处理显示已经选择的项目
        if(projectBeanLikeList!=null && projectBeanLikeList.size()>0 && !StringUtils.isEmpty(selectedProjectId)){
            for(int i=0;i<projectBeanLikeList.size();i++){
                ProjectBean projectBean=projectBeanLikeList.get(i);
                Long id = projectBean.getId();
                if(String.valueOf(id).equals(selectedProjectId)){
                    mLayoutManager.scrollToPositionWithOffset(i,0);
                }
            }
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomSheet.dismiss();
                projectBean=mAdapter.getData().get(position);
                clickListener.onItemClick(projectBean);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEmpty(s.toString())) {
                    initProjectData(s.toString(),mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_delete);
                } else {
                    initProjectData("",mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Receives the tapped system.
     */
    public interface QMUIBottomSheetOnlySystemClickListener {
        void onItemClick(SystemMainBean bean);
    }

    /**
     * One-tap system list; the caller's sysList parameter is left as is and a new list reaches the
     * adapter. This parameter shadows the sysList field, which is not used here.
     */
    public void showOnlySystem(Context mContext, List<SystemMainBean> sysList, QMUIBottomSheetOnlySystemClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_only_system_recycle, null, false);
        bottomSheet.setContentView(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        ProjectSystemPopAdapter2 mAdapter = new ProjectSystemPopAdapter2();
        recyclerView.setAdapter(mAdapter);
        // The TreeSet keyed on getType keeps the first system of each type and drops later ones
        // with the same type. The result is ordered by type. Below Android N a plain TreeSet does it.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            // one entry per system type
            List<SystemMainBean> collect = sysList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(n -> n.getType()))), ArrayList::new));
            mAdapter.setNewData(collect);
        }else{
            TreeSet<SystemMainBean> systemSet = new TreeSet<>((a, b) -> a.getType().compareTo(b.getType()));
            systemSet.addAll(sysList);
            mAdapter.setNewData(new ArrayList<>(systemSet));
        }

        // A tap dismisses and returns the bean from the adapter's deduplicated data, not from the
        // caller's list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomSheet.dismiss();
                SystemMainBean systemMainBean = mAdapter.getData().get(position);
                clickListener.onItemClick(systemMainBean);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Callback for showOrderProject; systemMainBean is the shared "所有系统" entry when all systems or
     * all projects is chosen, and the adapter, view and position come from whichever list was
     * tapped.
     */
    public interface QMUIBottomSheetProjectClickListener {
        void onItemClick(ProjectBean projectBean,SystemMainBean systemMainBean,BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Callback for showOrderProjectAndTemplate: each call carries either a system with a null
     * template or a null system with a template.
     */
    public interface QMUIBottomSheetProjectTemplateClickListener {
        void onItemClick(ProjectBean projectBean, SystemMainBean systemMainBean, TemplateMainBean templateMainBean);
    }

    /**
     * Two lists: the left holds "所有项目" plus database projects, the right holds systems that
     * setSystem loads for the chosen project. Picking "所有项目" (id 0) returns at once with "所有系统";
     * picking a real project loads its systems and a system tap returns. isTo 1 adds a role check
     * that can insert "零星服务" (id -1).
     */
    public  void showOrderProject(Context mContext,String selectedProjectId,int isTo, QMUIBottomSheetProjectClickListener mOnClickListener) {
        // User record from the local database, passed to the HTTP and role calls.
        UserBean userBean = GreenDaoUtil.getUserBean();
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_order_recycle, null, false);
        bottomSheet.setContentView(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        ImageView ivSearch = rootView.findViewById(R.id.ivSearch);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        List<ProjectBean> projectBeanLikeList = GreenDaoUtil.getProjectBeanLikeList("",1);
        //处理显示已经选择的项目
        if(projectBeanLikeList!=null && projectBeanLikeList.size()>0 && !StringUtils.isEmpty(selectedProjectId)){
            for(int i=0;i<projectBeanLikeList.size();i++){
                ProjectBean myProjectBean=projectBeanLikeList.get(i);
                Long id = myProjectBean.getId();
                if(String.valueOf(id).equals(selectedProjectId)){
                    // Also assigns projectBean, so a system tapped before any project click is
                    // reported against the preselected project.
                    projectBean=myProjectBean;
                    mLayoutManager.scrollToPositionWithOffset(i,0);
                }
            }
        }

        // The scroll above is recorded on the layout manager before it is attached, and it applies
        // once the list is laid out.
        recyclerView.setLayoutManager(mLayoutManager);
        ProjectSystemPopAdapter mAdapter = new ProjectSystemPopAdapter();
        mAdapter.setProjectId(selectedProjectId);
        recyclerView.setAdapter(mAdapter);
        initProjectData("",mAdapter);

        // Recreated on every open; setSystem and updateSysData put this object at the head of the
        // system list.
        systemMainBean = new SystemMainBean();
        systemMainBean.setId(0L);
        systemMainBean.setName("所有系统");
        systemMainBean.setType("所有系统");

        RecyclerView recyclerView2 = rootView.findViewById(R.id.recyclerView2);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(mLayoutManager2);

        ProjectSystemPopAdapter2 adapter2 = new ProjectSystemPopAdapter2();

        recyclerView2.setAdapter(adapter2);
        // "0" stands for all projects, which has no systems to load.
        if(!StringUtils.isEmpty(selectedProjectId) && !selectedProjectId.equals("0")) {
            setSystem(mContext,userBean,selectedProjectId+"",isTo,adapter2);
        }


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            projectBean = mAdapter.getData().get(position);
            // Highlight moves to the tapped project by its id string.
            mAdapter.setProjectId(String.valueOf(projectBean.getId()));
            mAdapter.notifyDataSetChanged();

            if(projectBean.getId()!=0){
                setSystem(mContext,userBean,projectBean.getId()+"",isTo,adapter2);
            }else{
                bottomSheet.dismiss();
                mOnClickListener.onItemClick(projectBean,systemMainBean,adapter, view, position);
            }

        });

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            // Checks run before dismiss, so an empty system list keeps the sheet open.
            if (mOnClickListener != null && adapter2.getData() != null) {
                if (adapter2.getData() == null || adapter2.getData().size() == 0) {
                    return;
                }
                bottomSheet.dismiss();
                // Routes by id: -1 is the "零星服务" row, 0 maps to the shared all-systems entry,
                // anything else is a loaded system; each call passes projectBean as the project.
                if (adapter2.getData().get(position).getId() == -1) {
                    mOnClickListener.onItemClick(projectBean,adapter2.getData().get(position), adapter, view, position);
                } else if (adapter2.getData().get(position).getId() == 0) {
                    mOnClickListener.onItemClick(projectBean,systemMainBean, adapter, view, position);
                } else {
                    mOnClickListener.onItemClick(projectBean,adapter2.getData().get(position), adapter, view, position);
                }
            }
        });

        // Search re-queries the database with "所有项目" kept on top; the icon swaps between search
        // and delete as in the other project sheets.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEmpty(s.toString())) {
                    initProjectData(s.toString(),mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_delete);
                } else {
                    initProjectData("",mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Fetches a project's systems via HttpUtils.getHttpSys and fills adapter2. With isTo 1 and a
     * real project it asks RoleUtils for the engineer role and builds the list in updateSysData;
     * otherwise the list is "所有系统" followed by one system per type, ordered by getOffline
     * ascending with ties kept in type order. An empty results string leaves adapter2's contents
     * unchanged.
     */
    private void setSystem(Context mContext, UserBean userBean,String projectId,int isTo,ProjectSystemPopAdapter2 adapter2) {
        HttpUtils.getHttpSys(mContext, userBean, projectId+"", new OkGoApi().getProMySysUrl(), new HttpUtils.CallListener() {
            @Override
            public void onClick(String results) {
                // Cleared before parsing so systems of a previously chosen project never mix into
                // the new list.
                sysList.clear();
                if (!isEmpty(results)) {
                    list = new Gson().fromJson(results, new TypeToken<List<SystemMainBean>>() {
                    }.getType());
                    if(list!=null && list.size()>0){
                        if(isTo==1 && projectBean.getId()!=0L){
                            RoleUtils.getRole2(mContext, userBean, new OkGoApi(projectBean.getId()).getProEnginnerUrl(), new RoleUtils.CallListener() {
                                @Override
                                public void onClick(int haveRole) {
                                    // Runs when the role answer arrives; the list is rebuilt from
                                    // the list field parsed above.
                                    List<SystemMainBean> systemMainBeans = updateSysData(haveRole);
                                    adapter2.setNewData(systemMainBeans);
                                    adapter2.notifyDataSetChanged();
                                }
                            });
                        }else{
                            sysList.add(systemMainBean);
                            List<SystemMainBean> collect=null;
                            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                                // Dedupe per type first (the TreeSet keeps the first system of
                                // each type, ordered by type), then a stable sort on getOffline.
                                // Example: B(offline 1), A(offline 0), A(offline 1) become A(0),
                                // B(1).
                                ArrayList<SystemMainBean> systemSet = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(n -> n.getType()))), ArrayList::new));
                                collect = systemSet.stream().sorted(Comparator.comparing(SystemMainBean::getOffline)).collect(Collectors.toList());
                            }else{
                                TreeSet<SystemMainBean> systemSet = new TreeSet<>((a, b) -> a.getType().compareTo(b.getType()));
                                systemSet.addAll(list);
                                collect = new ArrayList<>(systemSet);
                                // Collections.sort is stable, so this path orders ties the same
                                // way as the stream path.
                                Collections.sort(collect, (a, b) -> Integer.compare(a.getOffline(), b.getOffline()));
                            }
                            sysList.addAll(collect);
                            adapter2.setNewData(sysList);
                            adapter2.notifyDataSetChanged();
                        }
                    }else{
                        // A response that parses to an empty list shows an empty system list,
                        // without the "所有系统" row.
                        adapter2.setNewData(sysList);
                        adapter2.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * Loads up to 9999 templates of the given type for the project, on one page. A project with no
     * templates empties adapter3; a blank, null or failed response leaves it unchanged.
     */
    private void setTemplate(Context mContext, UserBean userBean,String projectId,int type,ProjectTemplatePopAdapter adapter3) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "9999");
        map.put("type", type + "");
        map.put("projectId", projectId + "");
        HttpUtils.getHttpTemplate(mContext, userBean, map, new OkGoApi().getTemplateUrl(), new HttpUtils.TemplateCallListener() {
            @Override
            public void onSuccess(String result) {
                if (!isEmpty(result)) {
                    TemplateBean bean = new Gson().fromJson(result, TemplateBean.class);
                    if(bean==null || bean.getRecords()==null)return;
                    adapter3.setNewData(bean.getRecords());
                    adapter3.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Project list beside a two-tab panel: tab 0 shows systems from setSystem, the other tab shows
     * templates of the given type from setTemplate. A real project click reloads both and returns
     * to tab 0; "所有项目" closes the sheet at once with "所有系统" and no template.
     */
    public  void showOrderProjectAndTemplate(Context mContext,String selectedProjectId,int type,int isTo, QMUIBottomSheetProjectTemplateClickListener mOnClickListener) {
        UserBean userBean = GreenDaoUtil.getUserBean();
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_task_system_template_recycle, null, false);
        bottomSheet.setContentView(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        TabLayout stTab = rootView.findViewById(R.id.st_tab);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        ImageView ivSearch = rootView.findViewById(R.id.ivSearch);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        //处理显示已经选择的项目
        List<ProjectBean> data = GreenDaoUtil.getProjectBeanLikeList("", 1);

        if (data != null && data.size() > 0 && !StringUtils.isEmpty(selectedProjectId)) {
            for (int i = 0; i < data.size(); i++) {
                ProjectBean projectBean = data.get(i);
                Long id = projectBean.getId();
                if (String.valueOf(id).equals(selectedProjectId)) {
                    // this. is needed because the loop's local projectBean shadows the field.
                    this.projectBean = projectBean;
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        }
        ProjectSystemPopAdapter mAdapter = new ProjectSystemPopAdapter();
        mAdapter.setProjectId(selectedProjectId);
        recyclerView.setAdapter(mAdapter);
        initProjectData("", mAdapter);

        systemMainBean = new SystemMainBean();
        systemMainBean.setId(0L);
        systemMainBean.setName("所有系统");
        systemMainBean.setType("所有系统");

        RecyclerView recyclerView2 = rootView.findViewById(R.id.recyclerView2);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(mLayoutManager2);
        ProjectSystemPopAdapter2 adapter2 = new ProjectSystemPopAdapter2();
        recyclerView2.setAdapter(adapter2);

        RecyclerView recyclerView3 = rootView.findViewById(R.id.recyclerView3);
        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(mContext);
        recyclerView3.setLayoutManager(mLayoutManager3);
        ProjectTemplatePopAdapter adapter3 = new ProjectTemplatePopAdapter();
        recyclerView3.setAdapter(adapter3);

        // Preloads systems and templates for a preselected real project; "0" or empty loads
        // nothing until a project is tapped.
        if(!StringUtils.isEmpty(selectedProjectId) && !selectedProjectId.equals("0")) {
            setSystem(mContext,userBean,selectedProjectId+"",isTo,adapter2);
            setTemplate(mContext,userBean,selectedProjectId+"",type,adapter3);
        }

        //tab选择监听
        stTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows only systems; any other tab shows only templates.
                if (tab.getPosition() == 0) {
                    recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.GONE);
                } else {
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            projectBean = mAdapter.getData().get(position);
            mAdapter.setProjectId(String.valueOf(projectBean.getId()));
            mAdapter.notifyDataSetChanged();
            if(projectBean.getId()!=0){
                // Selecting tab 0 brings the system list back into view before the new data
                // arrives; if tab 0 is already selected TabLayout reports a reselect instead and
                // visibility stays as it is.
                stTab.getTabAt(0).select();
                setSystem(mContext,userBean,projectBean.getId()+"",isTo,adapter2);
                setTemplate(mContext,userBean,projectBean.getId()+"",type,adapter3);
            }else{
                bottomSheet.dismiss();
                mOnClickListener.onItemClick(projectBean, systemMainBean, null);
            }
        });

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            if (mOnClickListener != null && adapter2.getData() != null) {
                if (adapter2.getData() == null || adapter2.getData().size() == 0) {
                    return;
                }
                bottomSheet.dismiss();
                if (adapter2.getData().get(position).getId() == -1) {
                    // Every system pick returns a null template, so the callback can tell which
                    // list was used.
                    mOnClickListener.onItemClick(projectBean, adapter2.getData().get(position), null);
                } else if (adapter2.getData().get(position).getId() == 0) {
                    mOnClickListener.onItemClick(projectBean, systemMainBean, null);
                } else {
                    mOnClickListener.onItemClick(projectBean, adapter2.getData().get(position), null);
                }
            }
        });

        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnClickListener != null && adapter3.getData() != null) {
                    if (adapter3.getData() == null || adapter3.getData().size() == 0) {
                        return;
                    }
                    TemplateMainBean templateMainBean = adapter3.getData().get(position);
                    bottomSheet.dismiss();
                    // A template pick returns with a null system.
                    mOnClickListener.onItemClick(projectBean,null, templateMainBean);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEmpty(s.toString())) {
                    initProjectData(s.toString(), mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_delete);
                } else {
                    initProjectData("", mAdapter);
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                    ivSearch.setBackgroundResource(R.mipmap.bg_search);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    /**
     * Copies the database matches for name into a new list without an all-projects row and shows
     * it; the returned list matches what the adapter displays.
     */
    private List<ProjectBean> initOnlyProjectData(String name, ProjectSystemPopAdapter mAdapter) {
        List<ProjectBean> projectBeanList=new ArrayList<>();
        List<ProjectBean> data =GreenDaoUtil.getProjectBeanLikeList(name,1);
        projectBeanList.addAll(data);
        mAdapter.setNewData(projectBeanList);
        mAdapter.notifyDataSetChanged();
        return projectBeanList;
    }

    /**
     * Puts a synthetic "所有项目" row with id 0 at position 0, then the database matches; a null or
     * empty query result leaves only that row.
     */
    private List<ProjectBean> initProjectData(String name, ProjectSystemPopAdapter mAdapter) {
        List<ProjectBean> projectBeanList=new ArrayList<>();
        List<ProjectBean> data =GreenDaoUtil.getProjectBeanLikeList(name,1);
        ProjectBean bean = new ProjectBean();
        bean.setId(0L);
        bean.setName("所有项目");
        projectBeanList.add(bean);
        if(data!=null && data.size()>0){
            projectBeanList.addAll(data);
        }

        mAdapter.setNewData(projectBeanList);
        mAdapter.notifyDataSetChanged();
        return projectBeanList;
    }

    /**
     * Rebuilds the shared sysList in place: "所有系统" first, then "零星服务" with id -1 when haveRole is
     * 1, then one system per type ordered by getOffline, using the same dedupe as setSystem. The
     * system rows are skipped when projectBean's id is 0. The returned object is sysList itself.
     */
    private List<SystemMainBean> updateSysData(int haveRole) {
        this.sysList.clear();
        this.sysList.add(systemMainBean);
        if(haveRole==1){
            SystemMainBean systemMainBean1 = new SystemMainBean();
            systemMainBean1.setId(-1L);
            systemMainBean1.setName("零星服务");
            systemMainBean1.setType("零星服务");
            this.sysList.add(systemMainBean1);
        }
        if(projectBean.getId()!=0){
            ArrayList<SystemMainBean> systemSet = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(n -> n.getType()))), ArrayList::new));
            List<SystemMainBean> collect = systemSet.stream().sorted(Comparator.comparing(SystemMainBean::getOffline)).collect(Collectors.toList());
            this.sysList.addAll(collect);
        }
        return this.sysList;
    }


    /**
     * Receives the tapped address together with the sheet, so the caller decides when to dismiss.
     */
    public interface QMUITaskDownAddrClickListener {
        void onClick(QMUIBottomSheet dialog, DeviceAddrBean mTitleBean);
    }


    /**
     * Marks entries of data matching mTitleBean, builds a one-column list sheet with its bottom
     * bar hidden, stores it in the bottomSheet field and returns it without showing; call show()
     * or show the returned sheet. Taps do not dismiss. When data is non-empty but mTitleBean or
     * its name is null, it returns null and builds nothing.
     */
    public QMUIBottomSheet showTaskDownAddr(Context mContext, List<DeviceAddrBean> data, DeviceAddrBean mTitleBean, QMUITaskDownAddrClickListener mOnClickListener) {
        /**
         * 高亮处理
         */
        if (data != null && data.size() > 0) {
            if (mTitleBean == null || mTitleBean.getName() == null) return null;
            // All marks are cleared first so only this call's matches stay checked.
            for (DeviceAddrBean datum : data) {
                datum.setChecked(0);
            }
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && data.get(i).getName() != null) {
                    if (mTitleBean.getName().equals(data.get(i).getName())) {
                        // When names repeat, equal pos checks an entry; otherwise it is checked
                        // when mTitleBean's pos lies strictly between its neighbours' pos (first
                        // entry: below the next; last: above the previous). Example: A(pos 1),
                        // B(pos 3), A(pos 5) with title A at pos 2: the first A is checked since 2
                        // < 3, the last is not since 2 > 3 fails.
                        if (mTitleBean.getPos() == data.get(i).getPos()) {
                            data.get(i).setChecked(1);

                        } else if (data.size() > 1) {
                            if (i == 0) {
                                if (mTitleBean.getPos() < data.get(i + 1).getPos()) {
                                    data.get(i).setChecked(1);
                                }
                            } else if (i == data.size() - 1) {
                                if (mTitleBean.getPos() > data.get(i - 1).getPos()) {
                                    data.get(i).setChecked(1);
                                }
                            } else {
                                if (mTitleBean.getPos() > data.get(i - 1).getPos() && mTitleBean.getPos() < data.get(i + 1).getPos()) {
                                    data.get(i).setChecked(1);
                                }
                            }
                        } else {
                            // With a single entry a name match alone checks it.
                            data.get(i).setChecked(1);
                        }
                    }
                }
            }
        }

        bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        LinearLayoutCompat compat = rootView.findViewById(R.id.ll_bottom);
        // Hides the reset and confirm bar, since a tap returns the address directly.
        compat.setVisibility(View.GONE);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        DeviceAddrAdapter mAdapter = new DeviceAddrAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceAddrBean deviceAddrBean = mAdapter.getData().get(position);
                mOnClickListener.onClick(bottomSheet, deviceAddrBean);
            }
        });

        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        return bottomSheet;
    }

    /**
     * Shows the sheet last built by showTaskDownAddr; before the first build it does nothing, and
     * later calls show that same sheet again.
     */
    public void show() {
        if (bottomSheet == null) return;
        bottomSheet.show();
    }

    /**
     * Receives the chosen StatusBean with the sheet it came from.
     */
    public interface QMUIBottomSheetClickListener {
        void onClick(QMUIBottomSheet bottomSheet, StatusBean statusBean);
    }

    /**
     * Three-column status grid without the bottom bar; a tap dismisses and returns
     * list.get(position), so list must be the same list the adapter holds.
     */
    public void showTaskDownState(Context mContext, List<StatusBean> list, QMUIBottomSheetClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        LinearLayoutCompat compat = rootView.findViewById(R.id.ll_bottom);
        compat.setVisibility(View.GONE);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundButton button = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        StatusPopAdapter mAdapter = new StatusPopAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            bottomSheet.dismiss();
            mOnClickListener.onClick(bottomSheet, list.get(position));
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    public interface QMUIBottomSheetCheckItemPosClickListener {
        void onClick(QMUIBottomSheet bottomSheet, int pos);
    }

    /**
     * One-column check-item list whose tap dismisses and reports only the position; isUse is
     * handed to the adapter before the refresh.
     */
    public void showCheckItem(Context mContext, List<CheckDeviceItemsBean> list, int isUse, QMUIBottomSheetCheckItemPosClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        LinearLayoutCompat compat = rootView.findViewById(R.id.ll_bottom);
        compat.setVisibility(View.GONE);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        CheckItemPopAdapter mAdapter = new CheckItemPopAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setIsUse(isUse);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            bottomSheet.dismiss();
            mOnClickListener.onClick(bottomSheet, position);
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    /**
     * Three-column single-select status grid; confirm returns the last tapped status or, with no
     * tap, list's first entry, so list must not be empty. Reset highlights entries named "所有状态"
     * and leaves tag as it was.
     */
    public void showCommonState(Context mContext, List<StatusBean> list, QMUIBottomSheetClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        StatusPopAdapter mAdapter = new StatusPopAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        AtomicReference<StatusBean> tag=new AtomicReference<>();
        tag.set(list.get(0));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            tag.set(list.get(position));
            for (int i = 0; i < list.size(); i++) {
                // Matches by name, so entries sharing a name are highlighted together.
                if (list.get(i).getName().equals(list.get(position).getName())) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equals("所有状态")) {
                        list.get(i).setSelected(1);
                    } else {
                        list.get(i).setSelected(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                mOnClickListener.onClick(bottomSheet,tag.get());
            }
        });

        bottomSheet.show();
    }

    /**
     * Same flow as showCommonState using the fixed list from initOvertimeStateData; its first
     * entry is "所有状态" and starts selected, so confirming without a tap returns status 20.
     */
    public void showOvertimeState(Context mContext, QMUIBottomSheetClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        StatusPopAdapter mAdapter = new StatusPopAdapter();
        recyclerView.setAdapter(mAdapter);
        List<StatusBean> list = initOvertimeStateData();
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        AtomicReference<StatusBean> tag=new AtomicReference<>();
        tag.set(list.get(0));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            tag.set(list.get(position));
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(list.get(position).getName())) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equals("所有状态")) {
                        list.get(i).setSelected(1);
                    } else {
                        list.get(i).setSelected(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                mOnClickListener.onClick(bottomSheet, tag.get());
            }
        });

        bottomSheet.show();
    }

    /**
     * "所有状态" with status 20 comes first and is preselected, followed by statuses 0 to 5 in
     * ascending order.
     */
    private List<StatusBean> initOvertimeStateData() {
        List<StatusBean> list = new ArrayList<>();
        StatusBean bean20 = new StatusBean();
        bean20.setName("所有状态");
        bean20.setSelected(1);
        bean20.setStatus(20);
        StatusBean bean0 = new StatusBean();
        bean0.setName("已取消");
        bean0.setStatus(0);
        StatusBean bean1 = new StatusBean();
        bean1.setName("待提交");
        bean1.setStatus(1);
        StatusBean bean2 = new StatusBean();
        bean2.setName("待审核");
        bean2.setStatus(2);
        StatusBean bean3 = new StatusBean();
        bean3.setName("审核不通过");
        bean3.setStatus(3);
        StatusBean bean4 = new StatusBean();
        bean4.setName("审核通过");
        bean4.setStatus(4);
        StatusBean bean5 = new StatusBean();
        bean5.setName("待知晓");
        bean5.setStatus(5);

        list.add(bean20);
        list.add(bean0);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        return list;
    }

    /**
     * Same single-select flow over a list chosen by type through initStateData; type must be 0, 1,
     * 3 or 4, because any other value gives an empty list and list.get(0) then throws
     * IndexOutOfBoundsException.
     */
    public void showOrderState(Context mContext, int type, QMUIBottomSheetClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_recycle_common, null, false);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        StatusPopAdapter mAdapter = new StatusPopAdapter();
        recyclerView.setAdapter(mAdapter);
        List<StatusBean> list = initStateData(type);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        AtomicReference<StatusBean> tag=new AtomicReference<>();
        tag.set(list.get(0));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            tag.set(list.get(position));
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(list.get(position).getName())) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equals("所有状态")) {
                        list.get(i).setSelected(1);
                    } else {
                        list.get(i).setSelected(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                mOnClickListener.onClick(bottomSheet,tag.get());
            }
        });

        bottomSheet.show();
    }

    /**
     * Each list starts with "所有状态" (status 20, preselected). Type 0: 0, 1, 2, 3, 5, 6, 8, 9, 10;
     * type 1: 0, 3, 5, 6, 8, 9, 10; type 3: 0, 1, 3, 5, 9, 10; type 4: 0, 1, 3, 5, 6, 8, 9, 10.
     * Codes 3, 5, 9 and 10 keep one label across types, while code 0 is labelled per type.
     */
    private List<StatusBean> initStateData(int mType) {
        List<StatusBean> list = new ArrayList<>();
        if (mType == 0) {
            StatusBean bean20 = new StatusBean();
            bean20.setName("所有状态");
            bean20.setSelected(1);
            bean20.setStatus(20);
            StatusBean bean0 = new StatusBean();
            bean0.setName("待处理");
            bean0.setStatus(0);
            StatusBean bean1 = new StatusBean();
            bean1.setName("处理中");
            bean1.setStatus(1);
            StatusBean bean11 = new StatusBean();
            bean11.setName("暂停中");
            // The variable bean11 carries status 2; variable names here do not always equal their
            // codes.
            bean11.setStatus(2);
            StatusBean bean3 = new StatusBean();
            bean3.setName("待审核");
            bean3.setStatus(3);
            StatusBean bean5 = new StatusBean();
            bean5.setName("审核未通过");
            bean5.setStatus(5);
            StatusBean bean6 = new StatusBean();
            bean6.setName("待验收");
            bean6.setStatus(6);
            StatusBean bean8 = new StatusBean();
            bean8.setName("验收未通过");
            bean8.setStatus(8);
            StatusBean bean9 = new StatusBean();
            bean9.setName("已完成");
            bean9.setStatus(9);
            StatusBean bean10 = new StatusBean();
            bean10.setName("已取消");
            bean10.setStatus(10);

            list.add(bean20);
            list.add(bean0);
            list.add(bean1);
            list.add(bean11);
            list.add(bean3);
            list.add(bean5);
            list.add(bean6);
            list.add(bean8);
            list.add(bean9);
            list.add(bean10);

        } else if (mType == 1) {
            StatusBean bean20 = new StatusBean();
            bean20.setName("所有状态");
            bean20.setSelected(1);
            bean20.setStatus(20);
            StatusBean bean0 = new StatusBean();
            bean0.setName("已预约/服务中");
            bean0.setStatus(0);
            StatusBean bean3 = new StatusBean();
            bean3.setName("待审核");
            bean3.setStatus(3);
            StatusBean bean5 = new StatusBean();
            bean5.setName("审核未通过");
            bean5.setStatus(5);
            StatusBean bean6 = new StatusBean();
            bean6.setName("待验收");
            bean6.setStatus(6);
            StatusBean bean8 = new StatusBean();
            bean8.setName("验收未通过");
            bean8.setStatus(8);
            StatusBean bean9 = new StatusBean();
            bean9.setName("已完成");
            bean9.setStatus(9);
            StatusBean bean10 = new StatusBean();
            bean10.setName("已取消");
            bean10.setStatus(10);

            list.add(bean20);
            list.add(bean0);
            list.add(bean3);
            list.add(bean5);
            list.add(bean6);
            list.add(bean8);
            list.add(bean9);
            list.add(bean10);

        } else if (mType == 3) {
            StatusBean bean20 = new StatusBean();
            bean20.setName("所有状态");
            bean20.setSelected(1);
            bean20.setStatus(20);
            StatusBean bean0 = new StatusBean();
            bean0.setName("计划");
            bean0.setStatus(0);
            StatusBean bean1 = new StatusBean();
            bean1.setName("进行中");
            bean1.setStatus(1);
            StatusBean bean3 = new StatusBean();
            bean3.setName("待审核");
            bean3.setStatus(3);
            StatusBean bean5 = new StatusBean();
            bean5.setName("审核未通过");
            bean5.setStatus(5);
            StatusBean bean9 = new StatusBean();
            bean9.setName("已完成");
            bean9.setStatus(9);
            StatusBean bean10 = new StatusBean();
            bean10.setName("已取消");
            bean10.setStatus(10);

            list.add(bean20);
            list.add(bean0);
            list.add(bean1);
            list.add(bean3);
            list.add(bean5);
            list.add(bean9);
            list.add(bean10);

        } else if (mType == 4) {
            StatusBean bean20 = new StatusBean();
            bean20.setName("所有状态");
            bean20.setSelected(1);
            bean20.setStatus(20);
            StatusBean bean0 = new StatusBean();
            bean0.setName("计划");
            bean0.setStatus(0);
            StatusBean bean1 = new StatusBean();
            bean1.setName("进行中");
            bean1.setStatus(1);
            StatusBean bean3 = new StatusBean();
            bean3.setName("待审核");
            bean3.setStatus(3);
            StatusBean bean5 = new StatusBean();
            bean5.setName("审核未通过");
            bean5.setStatus(5);
            StatusBean bean6 = new StatusBean();
            bean6.setName("待验收");
            bean6.setStatus(6);
            StatusBean bean8 = new StatusBean();
            bean8.setName("验收未通过");
            bean8.setStatus(8);
            StatusBean bean9 = new StatusBean();
            bean9.setName("已完成");
            bean9.setStatus(9);
            StatusBean bean10 = new StatusBean();
            bean10.setName("已取消");
            bean10.setStatus(10);

            list.add(bean20);
            list.add(bean0);
            list.add(bean1);
            list.add(bean3);
            list.add(bean5);
            list.add(bean6);
            list.add(bean8);
            list.add(bean9);
            list.add(bean10);
        }
        return list;
    }

    /**
     * Receives the start and end text as shown in the sheet.
     */
    public interface QMUIBottomSheetTimeClickListener {
        void onClick(String startTime, String endTime);
    }

    /**
     * startTime and endTime arrive as epoch-millisecond strings and are shown through
     * TimeUtils.millis2String; a non-numeric value makes Long.parseLong throw
     * NumberFormatException. Each box opens initModifyTaskTimePick seeded with its current text.
     * The end pick is kept only when isDateBigger(end, start) holds. Confirm needs both boxes
     * filled and returns their texts.
     */
    public void showModifyTaskTime(Context mContext, String title, String startTime, String endTime, QMUIBottomSheetTimeClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_task_time, null, false);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundLinearLayout llStartTime = rootView.findViewById(R.id.ll_start_time);
        QMUIRoundLinearLayout llEndTime = rootView.findViewById(R.id.ll_end_time);
        AppCompatTextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
        AppCompatTextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        bottomSheet.setContentView(rootView);

        if (!isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!isEmpty(startTime)) {
            String startTimeStr = TimeUtils.millis2String(Long.parseLong(startTime));
            tvStartTime.setText(startTimeStr);
        }
        if (!isEmpty(endTime)) {
            String endTimeStr = TimeUtils.millis2String(Long.parseLong(endTime));
            tvEndTime.setText(endTimeStr);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded from the box text, so a box already showing a time reopens
                // on that time.
                initModifyTaskTimePick(mContext, tvStartTime.getText().toString(), new QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                    }
                });
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end cannot be chosen before a start exists, since the check below compares
                // against it.
                if (isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                }
                initModifyTaskTimePick(mContext, tvEndTime.getText().toString(), new QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String time) {
                        if(MTimeUtil.isDateBigger(time,tvStartTime.getText().toString())){
                            tvEndTime.setText(time);
                        }else{
                            MToastUtils.Short(mContext, "结束时间必须大于开始时间");
                        }
                    }
                });
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                // With either box empty, confirm does nothing and the sheet stays open.
                if (!isEmpty(startTime) && !isEmpty(endTime)) {
                    mOnClickListener.onClick(startTime, endTime);
                    bottomSheet.dismiss();
                }
            }
        });
        bottomSheet.show();
    }

    /**
     * Start and end both come from showOrderCustomTime opened at the current time, with ":00"
     * appended as seconds. A new start clears the end, so the end must be chosen again against the
     * new start. The end is kept only when isDateBigger(end, start) holds; confirm needs both.
     */
    public void showAddTaskByTime(Context mContext, String title, QMUIBottomSheetTimeClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_task_time, null, false);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundLinearLayout llStartTime = rootView.findViewById(R.id.ll_start_time);
        QMUIRoundLinearLayout llEndTime = rootView.findViewById(R.id.ll_end_time);
        AppCompatTextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
        AppCompatTextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        bottomSheet.setContentView(rootView);

        if (!isEmpty(title)) {
            tvTitle.setText(title);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderCustomTime(mContext,true, TimeUtils.getNowMills(), new QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String Time) {
                        // Reads the shared time field rather than the callback parameter;
                        // showOrderCustomTime passes that same field, so both hold the picked
                        // value.
                        tvStartTime.setText(time+":00");
                        tvEndTime.setText("");
                    }
                });
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                }
                showOrderCustomTime(mContext,true, TimeUtils.getNowMills(), new QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String Time) {
                        // The end candidate also gets ":00" so both sides of the comparison have
                        // the same format as the boxes.
                        if(MTimeUtil.isDateBigger(time+":00",tvStartTime.getText().toString())){
                            tvEndTime.setText(time+":00");
                        }else{
                            MToastUtils.Short(mContext, "结束时间不能小于开始时间");
                        }
                    }
                });
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                if (!isEmpty(startTime) && !isEmpty(endTime)) {
                    mOnClickListener.onClick(startTime, endTime);
                    bottomSheet.dismiss();
                }
            }
        });
        bottomSheet.show();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm" prefix into wheel indexes and opens taskTimePick. The year index
     * is the two digits after the century, month and day become zero-based, minute 30 picks the
     * second minute entry and any other minute the first. Example: a string ending "-05-07 08:30"
     * gives month 4, day 6, hour 8, minute 1. Empty input uses year index 19 and the first entry
     * of every other wheel.
     */
    private void initModifyTaskTimePick(Context mContext, String time, final QMUIBottomSheetCustomTimeClickListener listener) {
        int pos_year=19;
        int pos_month=0;
        int pos_day=0;
        int pos_hour=0;
        int pos_minute=0;
        if(!isEmpty(time)){
            String str_pos_year = time.substring(2, 4);
            pos_year = Integer.parseInt(str_pos_year);

            String str_pos_month = time.substring(5, 7);
            pos_month = Integer.parseInt(str_pos_month)-1;

            String str_pos_day= time.substring(8, 10);
            pos_day = Integer.parseInt(str_pos_day)-1;

            String str_pos_hour= time.substring(11, 13);
            pos_hour = Integer.parseInt(str_pos_hour);

            String str_pos_minute= time.substring(14, 16);
            // A minute such as 15 falls back to index 0, the "00分" entry.
            if(Integer.parseInt(str_pos_minute)==30){
                pos_minute=1;
            }else{
                pos_minute=0;
            }
        }

        // Two-digit years above 50 are refused with a toast and no picker opens.
        if(pos_year>50){
            MToastUtils.Short(mContext, "时间不应该小于2000年");
            return;
        }

        List<String> date_year = new ArrayList<>();
        // Fifty year labels where index i reads "20" plus i padded to two digits plus "年", so an
        // index equals the year's last two digits.
        for (int i = 0; i < 50; i++) {
            String title;
            if (i < 10) {
                title = "200" + i + "年";
            } else {
                title = "20" + i + "年";
            }
            date_year.add(title);
        }

        List<String> date_month = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            String title;
            if (i < 10) {
                title = "0" + i + "月";
            } else {
                title = i + "月";
            }
            date_month.add(title);
        }

        List<String> date_hour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String title;
            if (i < 10) {
                title = "0" + i + "时";
            } else {
                title = i + "时";
            }
            date_hour.add(title);
        }

        List<String> date_minute = new ArrayList<>();
        // Only two minute entries, matching the half-hour choice parsed above.
        date_minute.add("00分");
        date_minute.add("30分");

        // Goes through getInstance(), the same object, so taskTimePick's select_ fields are shared
        // with every other caller.
        QMUIBottomSheetUtil.getInstance().taskTimePick(mContext,date_year,date_month,date_hour,date_minute,pos_year,pos_month,pos_day,pos_hour,pos_minute, new QMUIBottomSheetCustomTimeClickListener() {
            @Override
            public void onClick(String time) {
                listener.onClick(time);
            }
        });
    }

    /**
     * Labels currently chosen on each wheel of taskTimePick, such as "08时" or "30分"; getDays
     * builds from select_year and select_month, so both must be set before it is called.
     */
    private String select_hour;
    private String select_minute;
    private String select_year;
    private String select_month;
    private String select_day;
    /**
     * Five-wheel date-time picker. The select_ fields start at the given indexes, and confirm cuts
     * the leading digits off each label and joins them as "yyyy-MM-dd HH:mm:00"; "08时" contributes
     * "08". Indexes outside a list throw IndexOutOfBoundsException.
     */
    public void taskTimePick(Context mContext, final List<String> year, final List<String> month, final List<String> hour, final List<String> minute, int pos_year, int pos_month, int pos_day, int pos_hour, int pos_minute, final QMUIBottomSheetCustomTimeClickListener listener) {
        select_year = year.get(pos_year);
        select_month = month.get(pos_month);
        // The day list depends on the year and month just stored, so this line must come after the
        // two above.
        select_day = getDays().get(pos_day);
        select_hour = hour.get(pos_hour);
        select_minute = minute.get(pos_minute);
        QMUIBottomSheet bottomSheet=new QMUIBottomSheet(mContext);
        View window = LayoutInflater.from(mContext).inflate(R.layout.sheet_task_time_picker, null, false);
        bottomSheet.setContentView(window);
        AppCompatImageView iv_close=window.findViewById(R.id.iv_close);
        QMUIRoundButton bt_ok=window.findViewById(R.id.bt_ok);

        final WheelView wv_year=window.findViewById(R.id.wv_year);
        wv_year.setCyclic(false);
        wv_year.setCurrentItem(pos_year);
        wv_year.setAdapter(new ArrayWheelAdapter<String>(year));
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_year = year.get(index);
            }
        });
        final WheelView wv_month=window.findViewById(R.id.wv_month);
        final WheelView wv_day=window.findViewById(R.id.wv_day);
        wv_month.setCyclic(false);
        wv_month.setCurrentItem(pos_month);
        wv_month.setAdapter(new ArrayWheelAdapter<>(month));
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_month = month.get(index);
                // select_month is updated first so getDays returns the new month; a day past the
                // new month's end is clamped to its last day, e.g. "31日" in a 30-day month becomes
                // "30日".
                int day_end=Integer.parseInt(getDays().get(getDays().size()-1).substring(0,2));
                int day=Integer.parseInt(select_day.substring(0,2));
                if(day>day_end){
                    select_day=getDays().get(getDays().size()-1);
                    wv_day.setCurrentItem(getDays().size()-1);
                }
                // The day adapter is replaced after clamping so the wheel lists only the new
                // month's days.
                wv_day.setAdapter(new ArrayWheelAdapter<>(getDays()));
            }
        });
        wv_day.setCyclic(false);
        wv_day.setCurrentItem(pos_day);
        wv_day.setAdapter(new ArrayWheelAdapter<>(getDays()));
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_day = getDays().get(index);
            }
        });

        WheelView wv_hour=window.findViewById(R.id.wv_hout);
        wv_hour.setCyclic(false);
        wv_hour.setCurrentItem(pos_hour);
        wv_hour.setAdapter(new ArrayWheelAdapter<>(hour));
        wv_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_hour = hour.get(index);
            }
        });
        final WheelView wv_minute=window.findViewById(R.id.wv_minute);
        wv_minute.setCyclic(false);

        wv_minute.setCurrentItem(pos_minute);
        wv_minute.setAdapter(new ArrayWheelAdapter<>(minute));
        wv_minute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_minute = minute.get(index);
            }
        });
        bt_ok.setOnClickListener(v -> {
            if (listener != null) {
                // substring(0,4) takes the four-digit year from its label and substring(0,2) the
                // two digits from each other label.
                String time=""+select_year.substring(0,4)+"-"
                        +""+select_month.substring(0,2)+"-"
                        +""+select_day.substring(0,2)+" "
                        +""+select_hour.substring(0,2)+":"
                        +""+select_minute.substring(0,2)+":00";
                listener.onClick(""+time);
            }
            // The sheet closes on confirm even when listener is null.
            bottomSheet.dismiss();
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();
    }

    /**
     * Parses the first of select_year/select_month through TimeUtils.string2Date, asks
     * MTimeUtil.getDaysOfMonth for the month's length and labels 1 through that count as "01日"
     * onward; a 30-day month yields 30 labels ending "30日".
     */
    private List<String> getDays() {
        String my_time=select_year.substring(0,4)+"-"+select_month.substring(0,2)+"-01 00:00:00";
        Date date2 = TimeUtils.string2Date(my_time);
        int days=MTimeUtil.getDaysOfMonth(date2);
        List<String> date_day=new ArrayList<>();
        for (int i=1;i<=days;i++) {
            String title;
            if (i < 10) {
                title = "0" + i + "日";
            } else {
                title = i + "日";
            }
            date_day.add(title);
        }
        return date_day;
    }


    /**
     * onClick returns the edited key and value; onDelClick is called with true when delete is
     * tapped.
     */
    public interface QMUIBottomSheetDeviceAttributeClickListener {
        void onClick(String key, String value);

        void onDelClick(boolean isDel);
    }

    /**
     * Key/value editor: add mode shows reset, which restores the key and value passed in; edit
     * mode shows delete instead. Save requires both fields non-empty, toasting through the
     * application context otherwise, and then returns them.
     */
    public void showDeviceAttribute(Context mContext, String title, boolean isAdd, String key,String value, QMUIBottomSheetDeviceAttributeClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_device_attribute, null, false);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        AppCompatTextView tvDel = rootView.findViewById(R.id.tv_del);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        AppCompatEditText etKey = (AppCompatEditText) rootView.findViewById(R.id.et_key);
        AppCompatEditText etValue = (AppCompatEditText) rootView.findViewById(R.id.et_value);

        tvTitle.setText((isEmpty(title) ? "" : title));
        etKey.setText(!isEmpty(key) ? key:"");
        etValue.setText(!isEmpty(value) ? value:"");
        bottomSheet.setContentView(rootView);
        if (isAdd) {
            tvReset.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
        } else {
            tvReset.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etKey.setText(!isEmpty(key) ? key:"");
                etValue.setText(!isEmpty(value) ? value:"");
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onDelClick(true);
                bottomSheet.dismiss();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the edited text, not the key parameter, which reset uses to restore the
                // fields.
                String key = etKey.getText().toString();
                if (isEmpty(key)) {
                    MToastUtils.Short(mContext.getApplicationContext(), "请输入设备属性");
                    return;
                }
                String value = etValue.getText().toString();
                if (isEmpty(value)) {
                    MToastUtils.Short(mContext.getApplicationContext(), "请输入属性值");
                    return;
                }
                mOnClickListener.onClick(key, value);
                bottomSheet.dismiss();
            }
        });

        bottomSheet.show();

        // Opens the keyboard on the key field once the sheet is showing.
        QMUIKeyboardHelper.showKeyboard(etKey,true);
    }

    /**
     * Receives an optional name and an optional whole-day date range; missing parts arrive as
     * null.
     */
    public interface QMUIBottomSheetDeviceScrapClickListener {
        void onClick(String name,String startTime, String endTime);
    }

    /**
     * Filter sheet with a name box, a date range and four quick ranges from initTimeData. Incoming
     * times are parsed by TimeUtils.string2Date and shown in MTimeUtil.sdf2. Dates go out widened
     * to whole days, start + " 00:00:00" and end + " 23:59:59".
     */
    public  void showDeviceScrap(Context mContext, String startTime, String endTime, QMUIBottomSheetDeviceScrapClickListener clickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_device_scrap, null, false);
        bottomSheet.setContentView(rootView);

        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        AppCompatEditText etName=rootView.findViewById(R.id.et_name);
        QMUIRoundLinearLayout llStartTime = rootView.findViewById(R.id.ll_start_time);
        QMUIRoundLinearLayout llEndTime = rootView.findViewById(R.id.ll_end_time);
        AppCompatTextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
        AppCompatTextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(mLayoutManager);
        OrderTimeAdapter mAdapter = new OrderTimeAdapter();
        recyclerView.setAdapter(mAdapter);
        List<OrderTimeBean> list = initTimeData();
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

        if (!isEmpty(startTime)) {
            Date date = TimeUtils.string2Date(startTime);
            String startTimeStr = MTimeUtil.sdf2.format(date);
            tvStartTime.setText(startTimeStr);
        }
        if (!isEmpty(endTime)) {
            Date date = TimeUtils.string2Date(endTime);
            String endTimeStr = MTimeUtil.sdf2.format(date);
            tvEndTime.setText(endTimeStr);
        }

        // Raw AtomicReference, hence the Boolean cast on read; it records whether reset was the
        // last action before confirm.
        AtomicReference isReset = new AtomicReference<>(false);
        mAdapter.setOnItemClickListener((adapter1, view, position) ->{
            isReset.set(false);
            // A quick range fills both boxes and highlights that preset alone, matched by name.
            OrderTimeBean orderTimeBean = list.get(position);
            tvStartTime.setText(orderTimeBean.getStartTime());
            tvEndTime.setText(orderTimeBean.getEndTime());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(list.get(position).getName())) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            adapter1.notifyDataSetChanged();
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a start by hand cancels a pending reset.
                isReset.set(false);
                initTimePick(mContext, tvStartTime, null);
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                }
                initTimePick(mContext, tvEndTime, tvStartTime.getText().toString());
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReset.set(true);
                tvStartTime.setText(null);
                tvEndTime.setText(null);
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString();
                // After reset the name is sent with null dates, even when the name is empty.
                if((Boolean) isReset.get()){
                    clickListener.onClick(name,null,null);
                    bottomSheet.dismiss();
                    return;
                }
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                // A start without an end is refused and the sheet stays open.
                if(!isEmpty(startTime) && isEmpty(endTime)){
                    MToastUtils.Short(mContext, "请先选择时间");
                    return;
                }
                bottomSheet.dismiss();
                // Three combinations call back; with no name and no dates the sheet closes without
                // a callback.
                if (!isEmpty(name) && !isEmpty(startTime) && !isEmpty(endTime)) {
                    clickListener.onClick(name,startTime + " 00:00:00", endTime + " 23:59:59");
                }else if(!isEmpty(name) && isEmpty(startTime) && isEmpty(endTime)){
                    clickListener.onClick(name,null, null);
                }else if(isEmpty(name) && !isEmpty(startTime) && !isEmpty(endTime)){
                    clickListener.onClick(null,startTime + " 00:00:00", endTime + " 23:59:59");
                }
            }
        });
        bottomSheet.show();
    }



    /**
     * Date range without presets. Confirm after reset sends (null, null); otherwise a start is
     * required, both filled sends whole-day bounds, and a start alone closes the sheet without a
     * callback.
     */
    public void showOvertimeTime(Context mContext, String startTime, String endTime, QMUIBottomSheetTimeClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_overtime_time, null, false);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundLinearLayout llStartTime = rootView.findViewById(R.id.ll_start_time);
        QMUIRoundLinearLayout llEndTime = rootView.findViewById(R.id.ll_end_time);
        AppCompatTextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
        AppCompatTextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);

        if (!isEmpty(startTime)) {
            Date date = TimeUtils.string2Date(startTime);
            String startTimeStr = MTimeUtil.sdf2.format(date);
            tvStartTime.setText(startTimeStr);
        }
        if (!isEmpty(endTime)) {
            Date date = TimeUtils.string2Date(endTime);
            String endTimeStr = MTimeUtil.sdf2.format(date);
            tvEndTime.setText(endTimeStr);
        }

        AtomicReference<Boolean> isReset=new AtomicReference<>(false);
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReset.set(false);
                initTimePick(mContext, tvStartTime, null);
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                }
                initTimePick(mContext, tvEndTime, tvStartTime.getText().toString());
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReset.set(true);
                tvStartTime.setText(null);
                tvEndTime.setText(null);
            }
        });
        btOk.setOnClickListener(v -> {
            // Reset wins over any later typing, unless a new start was picked, which clears the
            // flag.
            if(isReset.get()){
                mOnClickListener.onClick(null,null);
                bottomSheet.dismiss();
                return;
            }
            String startTime1 = tvStartTime.getText().toString();
            String endTime1 = tvEndTime.getText().toString();
            if(isEmpty(startTime1)){
                MToastUtils.Short(mContext, "请先选择或输入时间");
                return;
            }
            if (!isEmpty(startTime1) && !isEmpty(endTime1)) {
                mOnClickListener.onClick(startTime1 + " 00:00:00", endTime1 + " 23:59:59");
                bottomSheet.dismiss();
            }else{
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    /**
     * Same flow as showOvertimeTime plus the four preset ranges from initTimeData; reset also
     * clears the preset highlight.
     */
    public void showOrderTime(Context mContext, String startTime, String endTime, QMUIBottomSheetTimeClickListener mOnClickListener) {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sheet_order_time, null, false);
        AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
        AppCompatTextView tvReset = rootView.findViewById(R.id.tv_reset);
        QMUIRoundLinearLayout llStartTime = rootView.findViewById(R.id.ll_start_time);
        QMUIRoundLinearLayout llEndTime = rootView.findViewById(R.id.ll_end_time);
        AppCompatTextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
        AppCompatTextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
        QMUIRoundButton btOk = rootView.findViewById(R.id.bt_ok);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(mLayoutManager);
        OrderTimeAdapter mAdapter = new OrderTimeAdapter();
        recyclerView.setAdapter(mAdapter);
        List<OrderTimeBean> list = initTimeData();
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        if(!isEmpty(startTime)){
            Date date = TimeUtils.string2Date(startTime);
            String startTimeStr = MTimeUtil.sdf2.format(date);
            tvStartTime.setText(startTimeStr);
        }
        if(!isEmpty(endTime)){
            Date date = TimeUtils.string2Date(endTime);
            String endTimeStr = MTimeUtil.sdf2.format(date);
            tvEndTime.setText(endTimeStr);
        }
        AtomicReference isReset=new AtomicReference<>(false);
        mAdapter.setOnItemClickListener( (adapter,view, position) ->{
            isReset.set(false);
            OrderTimeBean orderTimeBean = list.get(position);
            tvStartTime.setText(orderTimeBean.getStartTime());
            tvEndTime.setText(orderTimeBean.getEndTime());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(list.get(position).getName())) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
        bottomSheet.setContentView(rootView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReset.set(false);
                initTimePick(mContext, tvStartTime, null);
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                }
                initTimePick(mContext, tvEndTime, tvStartTime.getText().toString());
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReset.set(true);
                tvStartTime.setText(null);
                tvEndTime.setText(null);
                // Reset unhighlights every preset so no quick range looks active after clearing.
                for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        btOk.setOnClickListener(v -> {
            if((Boolean)isReset.get()){
                mOnClickListener.onClick(null,null);
                bottomSheet.dismiss();
                return;
            }
            String startTime1 = tvStartTime.getText().toString();
            String endTime1 = tvEndTime.getText().toString();
            if(isEmpty(startTime1)){
                MToastUtils.Short(mContext, "请先选择或输入时间");
                return;
            }
            if (!isEmpty(startTime1) && !isEmpty(endTime1)) {
                mOnClickListener.onClick(startTime1 + " 00:00:00", endTime1 + " 23:59:59");
                bottomSheet.dismiss();
            }else{
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    /**
     * Four presets, all ending at MDateUtil.getDate2str for now and starting 1, 3 or 6 months or 1
     * year back through MDateUtil; every preset shares the same end string.
     */
    private List<OrderTimeBean> initTimeData() {
        List<OrderTimeBean> list = new ArrayList<>();
        String endTime = MDateUtil.getDate2str(new Date());
        String startTime1 = MDateUtil.getPastMonth(1);
        OrderTimeBean orderTimeBean1 = new OrderTimeBean("近1月", 0, startTime1, endTime);
        list.add(orderTimeBean1);

        String startTime3 = MDateUtil.getPastMonth(3);
        OrderTimeBean orderTimeBean3 = new OrderTimeBean("近3月", 0, startTime3, endTime);
        list.add(orderTimeBean3);

        String startTime6 = MDateUtil.getPastMonth(6);
        OrderTimeBean orderTimeBean6 = new OrderTimeBean("近6月", 0, startTime6, endTime);
        list.add(orderTimeBean6);

        String startTime12 = MDateUtil.getPastYear(1);
        OrderTimeBean orderTimeBean12 = new OrderTimeBean("近1年", 0, startTime12, endTime);
        list.add(orderTimeBean12);
        return list;
    }

    /**
     * Routes a TimeDialog result by the target view's id: the start box takes any date, the end
     * box takes it only when its end of day is later than the start's start of day, and other ids
     * are ignored. Example: start and end on the same day compare that day "23:59:59" against
     * "00:00:00", so a one-day range is accepted.
     */
    private void initTimePick(Context mContext, TextView view,String startTime) {
        TimeDialog timeDialog = new TimeDialog(mContext);
        timeDialog.setOnClickListener(new TimeDialog.OnClickListener() {
            @Override
            public void onClick(String time) {
                switch (view.getId()) {
                    case R.id.tv_end_time:
                        // startTime is the start box text passed by the end-box handlers; those
                        // handlers toast instead of calling here while it is empty.
                        if(MTimeUtil.isDateBigger(time+" 23:59:59",startTime+" 00:00:00")){
                            view.setText(time);
                        }else{
                            MToastUtils.Short(mContext, "结束时间必须大于开始时间");
                        }
                        break;
                    case R.id.tv_start_time:
                        view.setText(time);
                        break;
                }
            }
        });
    }


}
