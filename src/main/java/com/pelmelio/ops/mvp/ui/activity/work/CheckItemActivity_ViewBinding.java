/*
 * Binds the check-item screen's views onto CheckItemActivity fields and sends clicks from eight of
 * those views into the activity's single onClick method. The constructor looks up each view by id
 * under a root view. Clickable views are looked up uncast, cast into the activity field, stored in
 * a private field here and given a DebouncingOnClickListener. unbind undoes all of this: it nulls
 * the activity's view fields, detaches every stored listener and refuses to run a second time. The
 * activity must be bound before its views are used and unbound at most once.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.design.card.MaterialCardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.widget.VirtualKeyboardView;

/**
 * Keeps the bound activity plus every view that received a click listener, so unbind can reverse
 * exactly what the constructor set up.
 */
public class CheckItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private CheckItemActivity target;

  /**
   * Holds the ll_last view so its listener can be removed in unbind; each of the view fields below
   * does the same for one other clickable id.
   */
  private View view2131296925;

  private View view2131296940;

  private View view2131296390;

  private View view2131296375;

  private View view2131297694;

  private View view2131297692;

  private View view2131296926;

  private View view2131296923;

  /**
   * Binds against the window's decor view, so ids are searched in the whole window; the content
   * view must already be set or the required lookups fail.
   */
  public CheckItemActivity_ViewBinding(CheckItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; target is the object whose fields are
   * filled.
   */
  public CheckItemActivity_ViewBinding(final CheckItemActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the same View instance goes into both the activity field
    // and the listener field.
    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException, quoting the description text, if
    // the id is absent or the view is not of the given class.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvHistoryContentOne = Utils.findRequiredViewAsType(source, R.id.tv_history_content_one, "field 'tvHistoryContentOne'", TextView.class);
    target.tvHistoryTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_history_time_one, "field 'tvHistoryTimeOne'", TextView.class);
    target.llHistoryOne = Utils.findRequiredViewAsType(source, R.id.ll_history_one, "field 'llHistoryOne'", LinearLayout.class);
    target.tvHistoryContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_history_content_two, "field 'tvHistoryContentTwo'", TextView.class);
    target.tvHistoryTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_history_time_two, "field 'tvHistoryTimeTwo'", TextView.class);
    target.llHistoryTwo = Utils.findRequiredViewAsType(source, R.id.ll_history_two, "field 'llHistoryTwo'", LinearLayout.class);
    target.tvHistoryContentThree = Utils.findRequiredViewAsType(source, R.id.tv_history_content_three, "field 'tvHistoryContentThree'", TextView.class);
    target.tvHistoryTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_history_time_three, "field 'tvHistoryTimeThree'", TextView.class);
    target.llHistoryThree = Utils.findRequiredViewAsType(source, R.id.ll_history_three, "field 'llHistoryThree'", LinearLayout.class);
    // Clickable views are found uncast first so the raw View can be stored for unbind; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_last, "field 'llLast' and method 'onClick'");
    target.llLast = Utils.castView(view, R.id.ll_last, "field 'llLast'", RelativeLayout.class);
    view2131296925 = view;
    // Every listener forwards the clicked view to the same target.onClick, so that one method
    // receives all eight kinds of click and must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onClick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", RelativeLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    target.cvYes = Utils.findRequiredViewAsType(source, R.id.cv_yes, "field 'cvYes'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.bt_yes, "field 'btYes' and method 'onClick'");
    target.btYes = Utils.castView(view, R.id.bt_yes, "field 'btYes'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvNo = Utils.findRequiredViewAsType(source, R.id.cv_no, "field 'cvNo'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.bt_no, "field 'btNo' and method 'onClick'");
    target.btNo = Utils.castView(view, R.id.bt_no, "field 'btNo'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYesNo = Utils.findRequiredViewAsType(source, R.id.ll_yes_no, "field 'llYesNo'", LinearLayout.class);
    target.llHistoryMain = Utils.findRequiredViewAsType(source, R.id.ll_history_main, "field 'llHistoryMain'", LinearLayout.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemRight = Utils.findRequiredViewAsType(source, R.id.tv_item_right, "field 'tvItemRight'", TextView.class);
    target.tvItemRightText = Utils.findRequiredViewAsType(source, R.id.tv_tv_item_right_text, "field 'tvItemRightText'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_item_remark, "field 'tvItemRemark' and method 'onClick'");
    target.tvItemRemark = Utils.castView(view, R.id.tv_item_remark, "field 'tvItemRemark'", TextView.class);
    view2131297694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_nocheck, "field 'tvItemNocheck' and method 'onClick'");
    target.tvItemNocheck = Utils.castView(view, R.id.tv_item_nocheck, "field 'tvItemNocheck'", TextView.class);
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLastItemName = Utils.findRequiredViewAsType(source, R.id.tv_last_item_name, "field 'tvLastItemName'", TextView.class);
    target.tvNextItemName = Utils.findRequiredViewAsType(source, R.id.tv_next_item_name, "field 'tvNextItemName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llRecycler = Utils.findRequiredViewAsType(source, R.id.llRecycler, "field 'llRecycler'", LinearLayout.class);
    target.tvItemParentTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_parent_title, "field 'tvItemParentTitle'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // ll_item_right gets only a click listener and no activity field, so onClick sees it only
    // through its parameter.
    view = Utils.findRequiredView(source, R.id.ll_item_right, "method 'onClick'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Detaches everything bound in the constructor; after this the activity holds no bound views and
   * those views hold no listeners.
   */
  @Override
  public void unbind() {
    CheckItemActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound from this point on.
    this.target = null;

    // Nulling every field lets the activity stop referencing views of a layout it no longer uses.
    target.llContent = null;
    target.tvHistoryContentOne = null;
    target.tvHistoryTimeOne = null;
    target.llHistoryOne = null;
    target.tvHistoryContentTwo = null;
    target.tvHistoryTimeTwo = null;
    target.llHistoryTwo = null;
    target.tvHistoryContentThree = null;
    target.tvHistoryTimeThree = null;
    target.llHistoryThree = null;
    target.llLast = null;
    target.llNext = null;
    target.virtualKeyboardView = null;
    target.cvYes = null;
    target.btYes = null;
    target.cvNo = null;
    target.btNo = null;
    target.llYesNo = null;
    target.llHistoryMain = null;
    target.tvItemTitle = null;
    target.tvItemRight = null;
    target.tvItemRightText = null;
    target.llTitle = null;
    target.tvItemRemark = null;
    target.tvItemNocheck = null;
    target.llLeftBack = null;
    target.tvLastItemName = null;
    target.tvNextItemName = null;
    target.recyclerView = null;
    target.llRecycler = null;
    target.tvItemParentTitle = null;
    target.tvLast = null;
    target.tvNext = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners stops
    // these views from keeping the activity reachable.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
