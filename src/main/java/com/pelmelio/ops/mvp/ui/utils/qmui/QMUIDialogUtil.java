/*
 * Builds and shows the app's QMUI dialogs through one shared instance. Each show method creates a
 * builder, attaches the caller's listener, turns off cancelling by touching outside, and shows the
 * dialog with one shared style. Each nested builder inflates its own layout in onBuildContent,
 * wires its views, checks the input on confirm and hands the result to its own listener interface.
 * The choices a user makes in the pickers are held in builder fields until confirm. The two
 * checkbox builders and the comment builder close their own dialog after the callback; the
 * material and workload builders leave closing to the listener.
 */
package com.pelmelio.ops.mvp.ui.utils.qmui;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.entity.BrandBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ModelAllBean;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.ui.adapter.EngineerAdapter;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:对话框
 */
public class QMUIDialogUtil {
    /**
     * Created eagerly when the class loads; the private constructor below leaves getInstance as
     * the only way to reach it, so the style field is shared by every caller.
     */
    private static QMUIDialogUtil instance = new QMUIDialogUtil();

    /**
     * Style resource used for the dialogs built here.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    private QMUIDialogUtil() {
    }

    /**
     * Returns the same object on every call, so no per-call state is kept here beyond the dialog
     * style.
     */
    public static QMUIDialogUtil getInstance() {
        return instance;
    }

    /**
     * Plain two-button confirm: the first action only closes the dialog and the second closes it
     * and then calls clickListener, so the listener runs only on confirm and clickListener must be
     * non-null by then.
     */
    public void showCommonDialog(Context mContext, String title, String msg, QMUIDialogCommonClickListener clickListener) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setTitle(title)
                .setMessage(msg)
                .addAction(0, "取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "确定", 0, (dialog, index) -> {
                    dialog.dismiss();
                    clickListener.onClick(dialog);
                })
                .create().show();
    }

    /**
     * Uses the same build sequence as the other show methods: listener first, then no
     * outside-touch cancel, then create with mCurrentDialogStyle and show, so the listener is set
     * before any button can be pressed.
     */
    public void showCommonCheckedDialog(Context mContext, String title, boolean isShowChecked, String content, QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener onClickListener) {
        QMAutoCommonDialogBuilder builder = new QMAutoCommonDialogBuilder(mContext, title, isShowChecked, content);
        builder.setOnClickListener(onClickListener);
        builder.setCanceledOnTouchOutside(false);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * brandBeans and modelBeans feed the brand and model pickers; a null myMaterialBean opens an
     * empty form and a non-null one prefills it and is edited in place.
     */
    public void showAddApplyMaterialDialog(Context mContext, List<BrandBean> brandBeans, List<ModelAllBean> modelBeans, MyMaterialBean myMaterialBean, QMAutoAddApplyMaterialDialoggBuilder.QMUIDialogAppMaterialClickListener onClickListener) {
        QMAutoAddApplyMaterialDialoggBuilder builder = new QMAutoAddApplyMaterialDialoggBuilder(mContext, brandBeans, modelBeans, myMaterialBean);
        builder.setOnClickListener(onClickListener);
        builder.setCanceledOnTouchOutside(false);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * Same flow as showCommonCheckedDialog, through a separate builder class with its own listener
     * type.
     */
    public void showTaskDeviceStopDialog(Context mContext, String title, boolean isShowChecked, String content, QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener onClickListener) {
        QMAutoTaskDeviceStopDialogBuilder builder = new QMAutoTaskDeviceStopDialogBuilder(mContext, title, isShowChecked, content);
        builder.setOnClickListener(onClickListener);
        builder.setCanceledOnTouchOutside(false);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * Uses the builder's default character limit; showCommentEditText2Dialog below is the variant
     * that takes a custom limit.
     */
    public void showCommentEditTextDialog(Context mContext, String title, QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener onClickListener) {
        QMAutoCommentEditTextDialogBuilder builder = new QMAutoCommentEditTextDialogBuilder(mContext, title);
        builder.setOnClickListener(onClickListener);
        builder.setCanceledOnTouchOutside(false);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * maxSize becomes the character limit used both to cut the typed text and to compute the
     * remaining-count label.
     */
    public void showCommentEditText2Dialog(Context mContext, String title,int maxSize, QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener onClickListener) {
        QMAutoCommentEditTextDialogBuilder builder = new QMAutoCommentEditTextDialogBuilder(mContext, title,maxSize);
        builder.setOnClickListener(onClickListener);
        builder.setCanceledOnTouchOutside(false);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * list is offered as the material picker; myMaterialBean, if given, prefills the form and is
     * what gets confirmed unless another item is picked.
     */
    public void showAddMaterialDialog(Context mContext, List<MyMaterialBean> list, MyMaterialBean myMaterialBean, QMAutoAddMaterialDialoggBuilder.QMUIDialogMaterialClickListener onClickListener) {
        QMAutoAddMaterialDialoggBuilder builder = new QMAutoAddMaterialDialoggBuilder(mContext, list, myMaterialBean);
        builder.setOnClickListener(onClickListener);
        builder.setCanceledOnTouchOutside(false);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * A null WorkloadBean opens an empty form that reports id 0 on confirm; a non-null one
     * prefills engineer, start time and duration and reports its id.
     */
    public void showAddWorkLoadDialog(Context mContext, List<EngineerBean> list, WorkloadBean myMaterialBean, QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener onClickListener) {
        QMAutoAddWorkLoadDialoggBuilder builder = new QMAutoAddWorkLoadDialoggBuilder(mContext, list, myMaterialBean);
        builder.setOnClickListener(onClickListener);
        builder.setCanceledOnTouchOutside(false);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * Dialog with a title and either a checkbox or plain text, which reports the checkbox state
     * when OK is pressed.
     */
    public static class QMAutoCommonDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        /**
         * Chooses at build time whether content is shown as a checkbox label or as plain text.
         */
        boolean isShowChecked;
        private Context mContext;
        private QMAutoCommonDialogClickListener mOnClickListener;
        private String title;
        private String content;

        /**
         * Must be called before the OK button is pressed, since the OK handler calls this listener
         * without a null check.
         */
        public void setOnClickListener(QMAutoCommonDialogClickListener onItemClickListener) {
            this.mOnClickListener = onItemClickListener;
        }

        public QMAutoCommonDialogBuilder(Context context, String title, boolean isShowChecked, String content) {
            super(context);
            this.mContext = context;
            this.title = title;
            this.content = content;
            this.isShowChecked = isShowChecked;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            // Inflated with no parent and returned as the dialog content, which the
            // AutoResizeDialogBuilder puts inside its ScrollView.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_task_device_stop, null, false);
            AppCompatTextView tv_title = rootView.findViewById(R.id.tv_title);
            AppCompatTextView tv_content = rootView.findViewById(R.id.tv_content);
            CheckBox cb_selected = rootView.findViewById(R.id.cb_selected);
            ImageView iv_close = rootView.findViewById(R.id.iv_close);
            QMUIRoundButton bt_ok = rootView.findViewById(R.id.bt_ok);

            // Empty or null title and content leave the layout's own text in place.
            if (!StringUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            // The content goes into both views so that either one can be the visible one; the
            // isShowChecked branch below picks which. For example, isShowChecked true shows the
            // checkbox with the content as its label and hides the text view.
            if (!StringUtils.isEmpty(content)) {
                cb_selected.setText(content);
            }
            if (!StringUtils.isEmpty(content)) {
                tv_content.setText(content);
            }
            if (isShowChecked) {
                cb_selected.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
            } else {
                cb_selected.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
            }

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // When the checkbox is hidden the user cannot change it, so the value passed on is
            // whatever state it holds.
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = false;
                    if (cb_selected.isChecked()) {
                        selected = true;
                    }
                    // The listener runs before dismiss, so it still receives a dialog that is
                    // showing.
                    mOnClickListener.onClick(dialog, selected);
                    dialog.dismiss();
                }
            });
            return rootView;
        }

        public interface QMAutoCommonDialogClickListener {
            void onClick(QMUIDialog dialog, boolean selected);
        }
    }

    /**
     * Same layout, fields and behaviour as QMAutoCommonDialogBuilder, with its own listener type
     * so callers of the device-stop dialog depend on a separate interface.
     */
    public static class QMAutoTaskDeviceStopDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        boolean isShowChecked;
        private Context mContext;
        private QMAutoTaskDeviceStopDialogClickListener mOnClickListener;
        private String title;
        private String content;

        /**
         * Must be set before OK is pressed, as the OK handler calls it without a null check.
         */
        public void setOnClickListener(QMAutoTaskDeviceStopDialogClickListener onItemClickListener) {
            this.mOnClickListener = onItemClickListener;
        }

        public QMAutoTaskDeviceStopDialogBuilder(Context context, String title, boolean isShowChecked, String content) {
            super(context);
            this.mContext = context;
            this.title = title;
            this.content = content;
            this.isShowChecked = isShowChecked;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_task_device_stop, null, false);
            AppCompatTextView tv_title = rootView.findViewById(R.id.tv_title);
            AppCompatTextView tv_content = rootView.findViewById(R.id.tv_content);
            CheckBox cb_selected = rootView.findViewById(R.id.cb_selected);
            ImageView iv_close = rootView.findViewById(R.id.iv_close);
            QMUIRoundButton bt_ok = rootView.findViewById(R.id.bt_ok);

            // Title and content are applied only when non-empty, keeping the layout's default text
            // otherwise.
            if (!StringUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            if (!StringUtils.isEmpty(content)) {
                cb_selected.setText(content);
            }
            if (!StringUtils.isEmpty(content)) {
                tv_content.setText(content);
            }
            // Exactly one of the checkbox and the plain text view is visible for a given
            // isShowChecked value.
            if (isShowChecked) {
                cb_selected.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
            } else {
                cb_selected.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
            }

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Reads the checkbox, calls the listener and then dismisses, in that order.
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = false;
                    if (cb_selected.isChecked()) {
                        selected = true;
                    }
                    mOnClickListener.onClick(dialog, selected);
                    dialog.dismiss();
                }
            });
            return rootView;
        }

        public interface QMAutoTaskDeviceStopDialogClickListener {
            void onClick(QMUIDialog dialog, boolean selected);
        }
    }

    /**
     * Single-field text entry with a live character limit, a remaining-count label, a reset link
     * and a confirm that refuses empty input.
     */
    public static class QMAutoCommentEditTextDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        private Context mContext;
        private QMAutoCommentEditTextDialogClickListener mOnClickListener;
        private String title;
        /**
         * Default limit taken from the enum; the three-argument constructor replaces it with
         * maxSize.
         */
        private int textSize = CommonEnum.SizeCode255.getCode();

        public void setOnClickListener(QMAutoCommentEditTextDialogClickListener onItemClickListener) {
            this.mOnClickListener = onItemClickListener;
        }

        public QMAutoCommentEditTextDialogBuilder(Context context, String title) {
            super(context);
            this.mContext = context;
            this.title = title;
        }

        /**
         * maxSize is not range-checked; it is used directly as the substring end and cursor
         * position in the text watcher.
         */
        public QMAutoCommentEditTextDialogBuilder(Context context, String title,int maxSize) {
            super(context);
            this.mContext = context;
            this.title = title;
            this.textSize = maxSize;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_edittext, null, false);
            AppCompatTextView tv_title = rootView.findViewById(R.id.tv_title);
            AppCompatTextView tv_reset = rootView.findViewById(R.id.tv_reset);
            AppCompatEditText et_content = rootView.findViewById(R.id.et_content);
            AppCompatTextView tv_content_size = rootView.findViewById(R.id.tv_content_size);
            // The count label starts at the full limit because the field starts empty.
            tv_content_size.setText("还能输入"+textSize+"字");
            final ImageView iv_close = rootView.findViewById(R.id.iv_close);
            final QMUIRoundButton bt_ok = rootView.findViewById(R.id.bt_ok);

            if (!StringUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            // The watcher both enforces the limit and keeps the remaining-count label current
            // after every edit.
            et_content.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Length is measured on trimmed text but the cut uses the untrimmed text;
                    // since the untrimmed length is at least the trimmed one, substring(0,
                    // textSize) stays in range. Example with limit 5: typing "abcdef" sets the
                    // text to "abcde" and moves the cursor to 5.
                    if(s.toString().trim().length()>textSize){
                        // setText fires this watcher again; the new text is at most textSize long,
                        // so the second pass does not cut it again.
                        et_content.setText(s.toString().substring(0,textSize));
                        et_content.setSelection(textSize);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Remaining count uses trimmed length. Example with limit 10: the text "  hi "
                    // trims to "hi", so the label shows 10 - 2 = 8.
                    String str = et_content.getText().toString().trim();
                    int number = textSize-str.length();
                    tv_content_size.setText("还能输入"+(number)+"字");
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before dismissing because it was opened for the field
                    // when the content was built.
                    QMUIKeyboardHelper.hideKeyboard(et_content);
                    dialog.dismiss();
                }
            });
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text runs the watcher, which resets the label to the full
                    // limit.
                    et_content.setText("");
                }
            });
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs on the untrimmed text, and the string passed on below is also
                    // untrimmed.
                    if (StringUtils.isEmpty(et_content.getText().toString())) {
                        MToastUtils.Short(mContext, "请输入");
                        return;
                    }
                    // Listener is called before dismiss, with the text exactly as typed.
                    mOnClickListener.onClick(dialog, et_content.getText().toString());
                    dialog.dismiss();
                }
            });
            // Requests the keyboard for the field as soon as the content is built, so the user can
            // type straight away.
            QMUIKeyboardHelper.showKeyboard(et_content, true);
            return rootView;
        }

        public interface QMAutoCommentEditTextDialogClickListener {
            void onClick(QMUIDialog dialog, String content);
        }
    }

    /**
     * Picks one of the user's materials and a quantity; the quantity is capped by the chosen
     * material's AllUserInventory and the result is handed to the listener.
     */
    public static class QMAutoAddMaterialDialoggBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        private Context mContext;
        private List<MyMaterialBean> list;
        /**
         * Replaced by a fresh copy whenever an item is picked from the sheet, so it always holds
         * the material that OK will submit.
         */
        private MyMaterialBean myMaterialBean;
        private QMUIDialogMaterialClickListener mOnClickListener;

        public void setOnClickListener(QMUIDialogMaterialClickListener onItemClickListener) {
            this.mOnClickListener = onItemClickListener;
        }

        public QMAutoAddMaterialDialoggBuilder(Context context, List<MyMaterialBean> list, MyMaterialBean myMaterialBean) {
            super(context);
            mContext = context;
            this.list = list;
            this.myMaterialBean = myMaterialBean;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_material, null, false);
            AppCompatTextView tv_name = rootView.findViewById(R.id.tv_name);
            AppCompatTextView tv_brand = rootView.findViewById(R.id.tv_brand);
            AppCompatTextView tv_model = rootView.findViewById(R.id.tv_model);
            AppCompatTextView tv_unit = rootView.findViewById(R.id.tv_unit);
            final AppCompatEditText et_number = rootView.findViewById(R.id.et_number);
            AppCompatButton bt_cancel = rootView.findViewById(R.id.bt_cancel);
            AppCompatButton bt_ok = rootView.findViewById(R.id.bt_ok);

            // Prefill path: fields with empty values keep the layout's defaults, while the
            // quantity box always receives the inventory number.
            if (myMaterialBean != null) {
                if (!StringUtils.isEmpty(myMaterialBean.getName())) {
                    tv_name.setText(myMaterialBean.getName());
                }
                if (!StringUtils.isEmpty(myMaterialBean.getBrand())) {
                    tv_brand.setText(myMaterialBean.getBrand());
                }
                if (!StringUtils.isEmpty(myMaterialBean.getModel())) {
                    tv_model.setText(myMaterialBean.getModel());
                }
                et_number.setText(myMaterialBean.getInventory() + "");
                if (!StringUtils.isEmpty(myMaterialBean.getUnit())) {
                    tv_unit.setText(myMaterialBean.getUnit());
                }
            }
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty list shows a toast instead of opening an empty picker.
                    if (list == null || list.size() == 0) {
                        MToastUtils.Short(mContext, "我的物料为空");
                        return;
                    }
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                    for (MyMaterialBean c : list) {
                        // Each item carries the whole material serialized by Gson as its tag,
                        // which the click handler turns back into a bean.
                        String s = new Gson().toJson(c);
                        // Builds a label such as "Name(品牌:X; 型号:Y; 数量:3)"; brand, model and
                        // quantity parts are each left out when empty, and the quantity part when
                        // the usable inventory is 0.
                        String str = c.getName() + "(";
                        if (!StringUtils.isEmpty(c.getBrand())) {
                            str = str + "品牌:" + c.getBrand();
                        }
                        if (!StringUtils.isEmpty(c.getModel())) {
                            str = str + "; 型号:" + c.getModel();
                        }
                        if (c.getUsableInventory() != 0) {
                            str = str + "; 数量:" + c.getUsableInventory();
                        }
                        str = str + ")";

                        builder.addItem(str, s);
                    }
                    builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            dialog.dismiss();
                            // Deserializing the tag gives a new object, so later edits such as
                            // setInventory do not change the bean stored in list.
                            myMaterialBean = new Gson().fromJson(tag, MyMaterialBean.class);
                            // Copies the usable stock into AllUserInventory, which the OK handler
                            // uses as the upper bound. Example: usable 8 makes 8 the cap, so
                            // entering 10 is refused.
                            myMaterialBean.setAllUserInventory(myMaterialBean.getUsableInventory());
                            if (myMaterialBean != null) {

                                // Only non-empty values overwrite the labels, so a field missing
                                // from the picked item keeps the text it showed before; the
                                // quantity box is not changed by picking.
                                if (!StringUtils.isEmpty(myMaterialBean.getName())) {
                                    tv_name.setText(myMaterialBean.getName());
                                }
                                if (!StringUtils.isEmpty(myMaterialBean.getBrand())) {
                                    tv_brand.setText(myMaterialBean.getBrand());
                                }
                                if (!StringUtils.isEmpty(myMaterialBean.getModel())) {
                                    tv_model.setText(myMaterialBean.getModel());
                                }
                                if (!StringUtils.isEmpty(myMaterialBean.getUnit())) {
                                    tv_unit.setText(myMaterialBean.getUnit());
                                }
                            }

                        }
                    }).build().show();
                }
            });
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no prefilled bean and nothing picked, confirm is blocked here.
                    if (myMaterialBean == null) {
                        MToastUtils.Short(mContext, "请选择物料");
                        return;
                    }
                    if (StringUtils.isEmpty(et_number.getText().toString())) {
                        MToastUtils.Short(mContext, "请输入数量");
                        return;
                    }

                    // A non-numeric entry, or one outside the int range, is refused with a toast.
                    // The parsed value is widened to long.
                    long number;
                    try {
                        number = Integer.parseInt(et_number.getText().toString());
                    } catch (NumberFormatException e) {
                        MToastUtils.Short(mContext, "请输入数量");
                        return;
                    }
                    // Zero is refused; values above zero are checked against the cap next.
                    if (number == 0) {
                        MToastUtils.Short(mContext, "物料数量不能为0");
                        return;
                    }
                    // Example: with AllUserInventory 5, entering 6 shows a toast naming 5 and
                    // returns without calling the listener.
                    if (number > myMaterialBean.getAllUserInventory()) {
                        MToastUtils.Short(mContext, "物料数量不能大于" + myMaterialBean.getAllUserInventory());
                        long number2 = myMaterialBean.getAllUserInventory();
                        return;
                    }
                    // The keyboard is hidden before the listener runs, and the dialog is left open
                    // for the listener to close.
                    QMUIKeyboardHelper.hideKeyboard(et_number);


                    // Stores the entered quantity on the bean as Inventory before passing that
                    // same object to the listener.
                    myMaterialBean.setInventory(number);
                    mOnClickListener.onClick(dialog, myMaterialBean);
                }
            });
            return rootView;
        }

        public interface QMUIDialogMaterialClickListener {
            void onClick(QMUIDialog dialog, MyMaterialBean bean);
        }

    }

    /**
     * Records an engineer, a start time and a duration, taken from prefill or pickers, and reports
     * them with the workload id when OK is pressed.
     */
    public static class QMAutoAddWorkLoadDialoggBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        private Context mContext;
        private List<EngineerBean> list;
        private WorkloadBean workloadBean;
        private QMUIDialogWorkLoadClickListener mOnClickListener;
        /**
         * Full start-time string; it is shown with its first six characters dropped, but the full
         * string is what is parsed back and submitted.
         */
        private String tagTime;
        /**
         * One adapter per builder, filled with list each time the content is built.
         */
        private EngineerAdapter adapter = new EngineerAdapter();
        /**
         * Filled in the constructor with the duration choices offered by the picker.
         */
        private List<String> hourList = new ArrayList<>();
        /**
         * Starts from the prefilled workload and is replaced by the uuid of an engineer picked
         * from the grid.
         */
        private String userUuid;
        private EngineerBean engineerBean;
        /**
         * Hours as a decimal string such as "1.5"; empty until prefilled or picked, which blocks
         * confirm.
         */
        private String duration;

        public void setOnClickListener(QMUIDialogWorkLoadClickListener onItemClickListener) {
            this.mOnClickListener = onItemClickListener;
        }

        public QMAutoAddWorkLoadDialoggBuilder(Context context, List<EngineerBean> list, WorkloadBean workloadBean) {
            super(context);
            mContext = context;
            this.list = list;
            this.workloadBean = workloadBean;


            double hour = 0.0;
            // Adds 48 half-hour steps: "0.5", "1.0", ..., "24.0". Halves are exact in binary, so
            // repeated addition gives no rounding drift.
            for (int i = 0; i < 48; i++) {
                hour = hour + 0.5;
                hourList.add(hour + "");
            }
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_workload, null, false);
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            // Engineers are laid out three per row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();

            final AppCompatEditText et_engineer = rootView.findViewById(R.id.et_engineer);
            final AppCompatTextView tv_time = rootView.findViewById(R.id.tv_time);
            final AppCompatTextView tv_duration = rootView.findViewById(R.id.tv_duration);

            AppCompatButton bt_cancel = rootView.findViewById(R.id.bt_cancel);
            AppCompatButton bt_ok = rootView.findViewById(R.id.bt_ok);

            // Prefill copies the uuid and name directly; start time and duration are filled only
            // when their values are non-zero.
            if (workloadBean != null) {
                userUuid = workloadBean.getUserUuid();
                et_engineer.setText(workloadBean.getUserName());
                if (workloadBean.getStartTime() != 0) {
                    // The millis are turned into a string with TimeUtils' default pattern;
                    // string2Millis in the time click handler parses it back with the same
                    // pattern.
                    tagTime = TimeUtils.millis2String(workloadBean.getStartTime());
                    tv_time.setText(tagTime.substring(6));
                }

                if (workloadBean.getMinute() != 0) {
                    // Minutes are turned into hours for both the stored value and the label.
                    // Example: 90 minutes gives duration "1.5" and the label "1.5小时"; 60 gives
                    // "1.0", in the same format as hourList.
                    double hour = Double.parseDouble(workloadBean.getMinute() + "");
                    duration = hour / 60 + "";
                    tv_duration.setText((hour / 60) + "小时");
                }
            }

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes list directly, since the adapter was filled with that same
                    // list.
                    engineerBean = list.get(position);
                    // The name box is filled only when the picked engineer has a non-empty user
                    // name; the engineer is remembered either way.
                    if (engineerBean != null && engineerBean.getUser() != null && !StringUtils.isEmpty(engineerBean.getUser().getName())) {
                        et_engineer.setText(engineerBean.getUser().getName());
                    }
                }
            });
            tv_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 is passed when no time has been chosen yet; otherwise the current time
                    // seeds the picker.
                    long tagT = 0;
                    if (!StringUtils.isEmpty(tagTime)) {
                        tagT = TimeUtils.string2Millis(tagTime);
                    }
                    QMUIBottomSheetUtil.getInstance().showOrderCustomTime(mContext, true, tagT, new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
                        @Override
                        public void onClick(String time) {
                            // ":00" is appended to the picked time so it matches the full time
                            // string the rest of the builder reads and submits.
                            tagTime = time + ":00";
                            tv_time.setText(tagTime.substring(6));
                        }
                    });
                }
            });

            tv_duration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                    for (String s : hourList) {
                        // Items are added in hourList order, so the clicked position maps back to
                        // the same hourList entry.
                        builder.addItem(s + "小时");
                    }
                    builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            dialog.dismiss();
                            // The numeric value comes from hourList by position, while the label
                            // takes the item's tag.
                            duration = hourList.get(position);
                            tv_duration.setText(tag);
                        }
                    }).build().show();
                }
            });
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name comes from the editable box, so it can be typed by hand rather than
                    // picked from the grid.
                    if (StringUtils.isEmpty(et_engineer.getText().toString())) {
                        MToastUtils.Short(mContext, "请输入姓名");
                        return;
                    }
                    if (StringUtils.isEmpty(tagTime)) {
                        MToastUtils.Short(mContext, "请选择开始时间");
                        return;
                    }
                    if (StringUtils.isEmpty(duration)) {
                        MToastUtils.Short(mContext, "请选择时长");
                        return;
                    }
                    // A picked engineer overrides the prefilled uuid; without a pick, userUuid
                    // stays as prefilled, or null for a new record.
                    if (engineerBean != null) {
                        userUuid = engineerBean.getUser().getUuid();
                    }
                    // 0 is sent when there is no workloadBean to take an id from.
                    int id = 0;
                    if (workloadBean != null) {
                        id = workloadBean.getId();
                    }
                    // The listener gets the full start-time string and the hour string; the dialog
                    // is not dismissed here.
                    mOnClickListener.onClick(dialog, id, userUuid, et_engineer.getText().toString(), tagTime, duration);

                }
            });
            return rootView;
        }

        public interface QMUIDialogWorkLoadClickListener {
            void onClick(QMUIDialog dialog, int id, String userUuid, String name, String time, String duration);
        }

    }


    /**
     * Form for a material request: typed name, unit and quantity, plus brand and model picked from
     * lists, all collected into one MyMaterialBean.
     */
    public static class QMAutoAddApplyMaterialDialoggBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        private Context mContext;
        private MyMaterialBean myMaterialBean;
        private List<BrandBean> brandBeans;
        private List<ModelAllBean> modelBeans;
        private QMUIDialogAppMaterialClickListener mOnClickListener;
        /**
         * Declared but never read or assigned in this builder.
         */
        private Activity activity;

        public void setOnClickListener(QMUIDialogAppMaterialClickListener onItemClickListener) {
            this.mOnClickListener = onItemClickListener;
        }

        public QMAutoAddApplyMaterialDialoggBuilder(Context context, List<BrandBean> brandBeans, List<ModelAllBean> modelBeans, MyMaterialBean myMaterialBean) {
            super(context);
            mContext = context;
            this.myMaterialBean = myMaterialBean;
            this.brandBeans = brandBeans;
            this.modelBeans = modelBeans;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_apply_material, null, false);
            final AppCompatEditText et_name = rootView.findViewById(R.id.et_name);
            final AppCompatTextView tv_brand = rootView.findViewById(R.id.tv_brand);
            final AppCompatTextView tv_model = rootView.findViewById(R.id.tv_model);
            final AppCompatEditText et_unit = rootView.findViewById(R.id.et_unit);
            final AppCompatEditText et_number = rootView.findViewById(R.id.et_number);
            AppCompatButton bt_cancel = rootView.findViewById(R.id.bt_cancel);
            AppCompatButton bt_ok = rootView.findViewById(R.id.bt_ok);
            // Prefill writes only non-empty values into the fields, except the quantity, which is
            // always written.
            if (myMaterialBean != null) {
                if (!StringUtils.isEmpty(myMaterialBean.getName())) {
                    et_name.setText(myMaterialBean.getName());
                }
                if (!StringUtils.isEmpty(myMaterialBean.getBrand())) {
                    tv_brand.setText(myMaterialBean.getBrand());
                }
                if (!StringUtils.isEmpty(myMaterialBean.getModel())) {
                    tv_model.setText(myMaterialBean.getModel());
                }
                et_number.setText(myMaterialBean.getInventory() + "");
                if (!StringUtils.isEmpty(myMaterialBean.getUnit())) {
                    et_unit.setText(myMaterialBean.getUnit());
                }
            } else {
                // A blank bean is created so the brand and model pickers have an object to write
                // into; when a bean is passed in, it is edited in place.
                myMaterialBean = new MyMaterialBean();
            }

            tv_brand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QMUIBottomSheetUtil.getInstance().showBrand(mContext, "选择品牌", brandBeans, new QMUIBottomSheetUtil.QMUIBottomStrClickListener() {
                        @Override
                        public void onItemClick(QMUIBottomSheet dialog, String str) {
                            // Brand and model live only on the bean, not in an editable box, so
                            // the OK checks read them from the bean.
                            myMaterialBean.setBrand(str);
                            tv_brand.setText(str);
                        }
                    });
                }
            });
            tv_model.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QMUIBottomSheetUtil.getInstance().showModel(mContext, "选择型号", modelBeans, new QMUIBottomSheetUtil.QMUIBottomStrClickListener() {
                        @Override
                        public void onItemClick(QMUIBottomSheet dialog, String str) {
                            myMaterialBean.setModel(str);
                            tv_model.setText(str);
                        }
                    });
                }
            });

            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(et_name.getText().toString())) {
                        MToastUtils.Short(mContext, "请输入名称");
                        return;
                    }
                    // The name is written to the bean before the remaining checks, so it stays
                    // updated even if a later check stops the confirm.
                    myMaterialBean.setName(et_name.getText().toString());

                    if (StringUtils.isEmpty(myMaterialBean.getBrand())) {
                        MToastUtils.Short(mContext, "请选择品牌");
                        return;
                    }


                    if (StringUtils.isEmpty(myMaterialBean.getModel())) {
                        MToastUtils.Short(mContext, "请选择型号");
                        return;
                    }

                    if (StringUtils.isEmpty(et_number.getText().toString())) {
                        MToastUtils.Short(mContext, "请输入数量");
                        return;
                    }

                    // A non-numeric entry, or one outside the int range, is refused with a toast.
                    // Zero and other values are accepted without any cap.
                    int number;
                    try {
                        number = Integer.parseInt(et_number.getText().toString());
                    } catch (NumberFormatException e) {
                        MToastUtils.Short(mContext, "请输入数量");
                        return;
                    }
                    // Quantity is stored before the unit check, following the same write-as-you-go
                    // order as the name.
                    myMaterialBean.setInventory(number);

                    if (StringUtils.isEmpty(et_unit.getText().toString())) {
                        MToastUtils.Short(mContext, "请输入单位");
                        return;
                    }
                    myMaterialBean.setUnit(et_unit.getText().toString());
                    // The listener gets the same bean, now carrying the name, brand, model,
                    // quantity and unit; the dialog is left open.
                    mOnClickListener.onClick(dialog, myMaterialBean);
                }
            });
            return rootView;
        }

        public interface QMUIDialogAppMaterialClickListener {
            void onClick(QMUIDialog dialog, MyMaterialBean myMaterialBean);
        }

    }

    /**
     * Callback for showCommonDialog, called only from the confirm action after the dialog has been
     * dismissed.
     */
    public interface QMUIDialogCommonClickListener {
        void onClick(QMUIDialog dialog);
    }
}
