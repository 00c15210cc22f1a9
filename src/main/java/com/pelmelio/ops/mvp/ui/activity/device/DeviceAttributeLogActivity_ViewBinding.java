/*
 * Binds the six view fields of a DeviceAttributeLogActivity by looking up each ID in a source
 * view, and clears them again on unbind. The one-argument constructor passes the window's decor
 * view as the source, and the two-argument constructor does the lookups. unbind drops the target
 * reference, so one instance serves a single bind and unbind cycle.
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

public class DeviceAttributeLogActivity_ViewBinding implements Unbinder {
  private DeviceAttributeLogActivity target;

  @UiThread
  public DeviceAttributeLogActivity_ViewBinding(DeviceAttributeLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAttributeLogActivity_ViewBinding(DeviceAttributeLogActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view has another type, so
    // the layout must contain all six IDs.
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
    DeviceAttributeLogActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.llTitleMain = null;
    target.flOrderMain = null;
  }
}
