/*
 * Looks up the nine view fields of a DeviceConfigureActivity in a source view and sets them on the
 * activity, then nulls them all on unbind. These include both right-hand buttons, the tab strip
 * and the pager. The one-argument constructor searches the window's decor view. Because unbind
 * drops the target first, any later unbind throws.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelmelio.ops.R;

public class DeviceConfigureActivity_ViewBinding implements Unbinder {
  private DeviceConfigureActivity target;

  @UiThread
  public DeviceConfigureActivity_ViewBinding(DeviceConfigureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceConfigureActivity_ViewBinding(DeviceConfigureActivity target, View source) {
    this.target = target;

    // Every ID must exist with the expected type in the source view, or the lookup throws and
    // names the field in its message. The layout this activity inflates must therefore also hold
    // tvRightTwo and rlRightTwo.
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tvRightTwo = Utils.findRequiredViewAsType(source, R.id.tvRightTwo, "field 'tvRightTwo'", TextView.class);
    target.rlRightTwo = Utils.findRequiredViewAsType(source, R.id.rlRightTwo, "field 'rlRightTwo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.stTab = Utils.findRequiredViewAsType(source, R.id.st_tab, "field 'stTab'", SmartTabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled.
    DeviceConfigureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tvRightTwo = null;
    target.rlRightTwo = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.llTitleMain = null;
    target.stTab = null;
    target.vpPager = null;
  }
}
