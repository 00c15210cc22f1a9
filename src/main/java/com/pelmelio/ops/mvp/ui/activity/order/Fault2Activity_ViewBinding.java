/*
 * Wires Fault2Activity's view fields to views found by id in a layout, and sends clicks on five of
 * those views to the activity's single onClick handler. The constructor looks up every view and
 * keeps its own references to the clickable ones. Utils stops with an error if a required id is
 * missing or has the wrong type. unbind must run exactly once. Afterwards the activity's bound
 * fields and this object's view references are all null, and the listeners are detached.
 */
package com.pelmelio.ops.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class Fault2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private Fault2Activity target;

  /**
   * The clickable views are held here, apart from the activity's fields. rlDeviceName, rlLevel and
   * btnOk have no matching field in the activity, yet unbind must still remove their listeners.
   */
  private View viewRlProjectName;

  private View viewRlSystemName;

  private View viewRlDeviceName;

  private View viewRlLevel;

  private View viewBtnOk;

  @UiThread
  public Fault2Activity_ViewBinding(Fault2Activity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this constructor runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fault2Activity_ViewBinding(final Fault2Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is absent from source or the view is not of
    // the given class. The quoted string names the field in that error.
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.ivFaultDeviceNameText = Utils.findRequiredViewAsType(source, R.id.ivFaultDeviceNameText, "field 'ivFaultDeviceNameText'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the activity field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rlProjectName, "field 'rlProjectName' and method 'onClick'");
    target.rlProjectName = Utils.castView(view, R.id.rlProjectName, "field 'rlProjectName'", RelativeLayout.class);
    viewRlProjectName = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to the same target.onClick, which must tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSystemName, "field 'rlSystemName' and method 'onClick'");
    target.rlSystemName = Utils.castView(view, R.id.rlSystemName, "field 'rlSystemName'", RelativeLayout.class);
    viewRlSystemName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFaultDeviceName = Utils.findRequiredViewAsType(source, R.id.ivFaultDeviceName, "field 'ivFaultDeviceName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tvSystemName, "field 'tvSystemName'", TextView.class);
    target.tvFaultNotice = Utils.findRequiredViewAsType(source, R.id.tvFaultNotice, "field 'tvFaultNotice'", TextView.class);
    target.tvFaultLevelName = Utils.findRequiredViewAsType(source, R.id.tvFaultLevelName, "field 'tvFaultLevelName'", TextView.class);
    target.tvFaultContentSize = Utils.findRequiredViewAsType(source, R.id.tvFaultContentSize, "field 'tvFaultContentSize'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'recyclerView'", RecyclerView.class);
    target.etFaultContent = Utils.findRequiredViewAsType(source, R.id.etFaultContent, "field 'etFaultContent'", EditText.class);
    // rlDeviceName, rlLevel and btnOk are looked up only to attach a click listener; no activity
    // field receives them.
    view = Utils.findRequiredView(source, R.id.rlDeviceName, "method 'onClick'");
    viewRlDeviceName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLevel, "method 'onClick'");
    viewRlLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    viewBtnOk = view;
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
    Fault2Activity target = this.target;
    // A second call throws instead of passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.ivFaultDeviceNameText = null;
    target.rlProjectName = null;
    target.rlSystemName = null;
    target.ivFaultDeviceName = null;
    target.tvProjectName = null;
    target.tvSystemName = null;
    target.tvFaultNotice = null;
    target.tvFaultLevelName = null;
    target.tvFaultContentSize = null;
    target.recyclerView = null;
    target.etFaultContent = null;

    // Each listener holds the activity through the captured target, so clearing the listeners
    // stops the views from keeping this binding and the activity reachable.
    viewRlProjectName.setOnClickListener(null);
    viewRlProjectName = null;
    viewRlSystemName.setOnClickListener(null);
    viewRlSystemName = null;
    viewRlDeviceName.setOnClickListener(null);
    viewRlDeviceName = null;
    viewRlLevel.setOnClickListener(null);
    viewRlLevel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
