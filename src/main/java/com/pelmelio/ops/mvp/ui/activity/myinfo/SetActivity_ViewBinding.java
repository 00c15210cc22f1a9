/*
 * ButterKnife binding for SetActivity. The constructor finds each annotated view under a root
 * view, casts it and stores it in the activity's fields, and sends clicks on four views to the
 * activity's onClick through debouncing listeners. unbind reverses this: it nulls the fields,
 * detaches the listeners and drops the activity, and it may run only once.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SetActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View rlMyinfoClearView;

  private View btOutView;

  private View ivSwitchShockView;

  private View ivSwitchCheckItemView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    // Clickable views are fetched untyped first so the same view object is both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_myinfo_clear, "field 'rlMyinfoClear' and method 'onClick'");
    target.rlMyinfoClear = Utils.castView(view, R.id.rl_myinfo_clear, "field 'rlMyinfoClear'", RelativeLayout.class);
    rlMyinfoClearView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // first one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMessageSwitch = Utils.findRequiredViewAsType(source, R.id.iv_message_switch, "field 'ivMessageSwitch'", ImageView.class);
    target.rlMyinfoMessage = Utils.findRequiredViewAsType(source, R.id.rl_myinfo_message, "field 'rlMyinfoMessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onClick'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    btOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSwitchShock, "field 'ivSwitchShock' and method 'onClick'");
    target.ivSwitchShock = Utils.castView(view, R.id.ivSwitchShock, "field 'ivSwitchShock'", ImageView.class);
    ivSwitchShockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.rlMyinfoShock = Utils.findRequiredViewAsType(source, R.id.rl_myinfo_shock, "field 'rlMyinfoShock'", RelativeLayout.class);
    target.rlMyinfoCheck = Utils.findRequiredViewAsType(source, R.id.rl_myinfo_check, "field 'rlMyinfoCheck'", RelativeLayout.class);
    // Only the method is bound here, so the activity's ivSwitchCheckItem field is not assigned by
    // this class.
    view = Utils.findRequiredView(source, R.id.ivSwitchCheckItem, "method 'onClick'");
    ivSwitchCheckItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbToolbar = null;
    target.rlMyinfoClear = null;
    target.ivMessageSwitch = null;
    target.rlMyinfoMessage = null;
    target.btOut = null;
    target.tvCache = null;
    target.tvRightOne = null;
    target.rlRightOne = null;
    target.ivSwitchShock = null;
    target.llTitleMain = null;
    target.rlMyinfoShock = null;
    target.rlMyinfoCheck = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // these callbacks.
    rlMyinfoClearView.setOnClickListener(null);
    rlMyinfoClearView = null;
    btOutView.setOnClickListener(null);
    btOutView = null;
    ivSwitchShockView.setOnClickListener(null);
    ivSwitchShockView = null;
    ivSwitchCheckItemView.setOnClickListener(null);
    ivSwitchCheckItemView = null;
  }
}
