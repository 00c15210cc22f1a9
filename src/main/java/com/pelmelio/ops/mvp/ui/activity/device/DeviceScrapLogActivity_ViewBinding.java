/*
 * Butter Knife binding for DeviceScrapLogActivity. The constructor finds each annotated view by id
 * under the source view and assigns it to the matching field, and fails if a view is absent or of
 * another type. unbind nulls those same fields and can run only once.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class DeviceScrapLogActivity_ViewBinding implements Unbinder {
  private DeviceScrapLogActivity target;

  @UiThread
  public DeviceScrapLogActivity_ViewBinding(DeviceScrapLogActivity target) {
    // The window's decor view serves as the root, so every view of the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceScrapLogActivity_ViewBinding(DeviceScrapLogActivity target, View source) {
    this.target = target;

    // Throws with the quoted field description when the id is missing or the view is not a
    // TextView.
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.flOrderMain = Utils.findRequiredViewAsType(source, R.id.fl_order_main, "field 'flOrderMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceScrapLogActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the activity.
    this.target = null;

    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.llTitleMain = null;
    target.flOrderMain = null;
  }
}
