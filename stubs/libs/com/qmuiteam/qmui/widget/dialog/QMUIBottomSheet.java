// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet): a dialog pinned to the
// bottom of the screen at full width, showing the caller's view or a list built by
// BottomListSheetBuilder.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike QMUI, this stub shows and dismisses the sheet without QMUI's slide-up and slide-down
 * animation of the content.
 */
public class QMUIBottomSheet extends AppCompatDialog {

    public QMUIBottomSheet(Context context) {
        super(context, 0);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A list of text items (each with a tag) under optional header views. */
    public static class BottomListSheetBuilder {
        private final Context mContext;
        private final List<String> mTexts = new ArrayList<>();
        private final List<String> mTags = new ArrayList<>();
        private final List<View> mHeaderViews = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        public BottomListSheetBuilder(Context context) {
            this.mContext = context;
        }

        /** An item whose tag is its text. */
        public BottomListSheetBuilder addItem(String textAndTag) {
            return addItem(textAndTag, textAndTag);
        }

        public BottomListSheetBuilder addItem(String text, String tag) {
            mTexts.add(text);
            mTags.add(tag);
            return this;
        }

        public BottomListSheetBuilder addHeaderView(View view) {
            if (view != null) {
                mHeaderViews.add(view);
            }
            return this;
        }

        /** May be set after build(); a tap reads the listener set at that moment. */
        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.mOnSheetItemClickListener = listener;
            return this;
        }

        /**
         * Items here are plain centred text; QMUI's builder can also show an icon or a check mark
         * beside an item, which this stub has no way to set.
         */
        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (View header : mHeaderViews) {
                ViewParent parent = header.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(header);
                }
                list.addView(header);
            }
            int height = QMUIDisplayHelper.dp2px(mContext, 56);
            for (int i = 0; i < mTexts.size(); i++) {
                final int position = i;
                TextView item = new TextView(mContext);
                item.setText(mTexts.get(i));
                item.setTextColor(Color.parseColor("#333333"));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(v -> {
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onClick(sheet, v, position, mTags.get(position));
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            ScrollView scrollView = new ScrollView(mContext);
            scrollView.addView(list);
            sheet.setContentView(scrollView);
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
