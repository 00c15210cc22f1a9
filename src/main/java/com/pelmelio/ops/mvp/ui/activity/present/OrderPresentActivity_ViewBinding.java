/*
 * Binds OrderPresentActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Every
 * lookup is required, so a missing id or a view of the wrong type fails while binding instead of
 * leaving a null field.
 */
package com.pelmelio.ops.mvp.ui.activity.present;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class OrderPresentActivity_ViewBinding implements Unbinder {
  private OrderPresentActivity target;

  public OrderPresentActivity_ViewBinding(OrderPresentActivity target) {
    // The decor view spans the whole window, toolbar included, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPresentActivity_ViewBinding(OrderPresentActivity target, View source) {
    this.target = target;

    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.flOrderMain = Utils.findRequiredViewAsType(source, R.id.fl_order_main, "field 'flOrderMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderPresentActivity target = this.target;
    // unbind may run only once: after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.llTitleMain = null;
    target.flOrderMain = null;
  }
}
