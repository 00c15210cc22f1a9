/*
 * Connects CheckItem2Activity's view fields to the views in its layout and routes clicks on eight
 * views to its onClick. The constructor looks up each id under the source view and casts the view
 * to the field's type. It installs a debouncing listener on each clickable view and keeps a
 * reference to it. unbind later nulls every field and detaches those listeners. unbind may be
 * called once per instance, and only after construction, because it relies on the saved click
 * views being non-null.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.annotation.UiThread;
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

public class CheckItem2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CheckItem2Activity target;

  /**
   * Kept only so unbind can remove the listeners installed here; ll_item_right has a listener but
   * no activity field.
   */
  private View llLastClickView;
  private View llNextClickView;
  private View btYesClickView;
  private View btNoClickView;
  private View tvItemRemarkClickView;
  private View tvItemNocheckClickView;
  private View llLeftBackClickView;
  private View llItemRightClickView;

  @UiThread
  public CheckItem2Activity_ViewBinding(CheckItem2Activity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckItem2Activity_ViewBinding(final CheckItem2Activity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the raw view is found first, then cast for the field and
    // given the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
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
    // Lookup and cast are split here because the same view also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.ll_last, "field 'llLast' and method 'onClick'");
    target.llLast = Utils.castView(view, R.id.ll_last, "field 'llLast'", RelativeLayout.class);
    llLastClickView = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has finished
    // dispatching, so a fast double tap calls onClick once. Every listener forwards to the same
    // target.onClick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onClick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", RelativeLayout.class);
    llNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are found and cast in a single call.
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.bt_yes, "field 'btYes' and method 'onClick'");
    target.btYes = Utils.castView(view, R.id.bt_yes, "field 'btYes'", Button.class);
    btYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_no, "field 'btNo' and method 'onClick'");
    target.btNo = Utils.castView(view, R.id.bt_no, "field 'btNo'", Button.class);
    btNoClickView = view;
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
    tvItemRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_nocheck, "field 'tvItemNocheck' and method 'onClick'");
    target.tvItemNocheck = Utils.castView(view, R.id.tv_item_nocheck, "field 'tvItemNocheck'", TextView.class);
    tvItemNocheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackClickView = view;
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
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.llBottomMain, "field 'llBottomMain'", LinearLayout.class);
    target.rlNoCheckMain = Utils.findRequiredViewAsType(source, R.id.rlNoCheckMain, "field 'rlNoCheckMain'", RelativeLayout.class);
    // Bound only for its click: no field is set, and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_item_right, "method 'onClick'");
    llItemRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears every bound field on the activity, then detaches and forgets
   * each saved click view.
   */
  @Override
  public void unbind() {
    CheckItem2Activity target = this.target;
    // A second call fails fast because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the instance already counts as unbound if any later
    // line throws.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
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
    target.btYes = null;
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
    target.rvSelect = null;
    target.llBottomMain = null;
    target.rlNoCheckMain = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable; the saved reference is then dropped too.
    llLastClickView.setOnClickListener(null);
    llLastClickView = null;
    llNextClickView.setOnClickListener(null);
    llNextClickView = null;
    btYesClickView.setOnClickListener(null);
    btYesClickView = null;
    btNoClickView.setOnClickListener(null);
    btNoClickView = null;
    tvItemRemarkClickView.setOnClickListener(null);
    tvItemRemarkClickView = null;
    tvItemNocheckClickView.setOnClickListener(null);
    tvItemNocheckClickView = null;
    llLeftBackClickView.setOnClickListener(null);
    llLeftBackClickView = null;
    // This view is detached like the others even though the activity never held it in a field.
    llItemRightClickView.setOnClickListener(null);
    llItemRightClickView = null;
  }
}
