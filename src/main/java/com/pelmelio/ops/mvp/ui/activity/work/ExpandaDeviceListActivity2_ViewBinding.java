/*
 * Binds the views of ExpandaDeviceListActivity2 by resource id into the activity's fields and
 * routes clicks on the position, filter, back and scan layouts to the activity's onClick. The
 * constructor performs every lookup, keeping the four clickable views in its own fields; unbind
 * later clears the activity's fields and those four listeners. It must be built after the
 * activity's content view is set, since each lookup requires the view to exist.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.pelmelio.ops.R;

public class ExpandaDeviceListActivity2_ViewBinding implements Unbinder {
  private ExpandaDeviceListActivity2 target;

  private View llPositionView;

  private View llFilterView;

  private View llLeftBackView;

  private View llScanView;

  @UiThread
  public ExpandaDeviceListActivity2_ViewBinding(ExpandaDeviceListActivity2 target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandaDeviceListActivity2_ViewBinding(final ExpandaDeviceListActivity2 target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not of the given type; the
    // quoted field name goes into that message.
    target.tvFatherStatus = Utils.findRequiredViewAsType(source, R.id.tvFatherStatus, "field 'tvFatherStatus'", TextView.class);
    target.tvChildStatus = Utils.findRequiredViewAsType(source, R.id.tvChildStatus, "field 'tvChildStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    // Looked up as a plain View first, so the same reference can be kept for unbind and also cast
    // into the target field.
    view = Utils.findRequiredView(source, R.id.llPosition, "field 'llPosition' and method 'onClick'");
    target.llPosition = Utils.castView(view, R.id.llPosition, "field 'llPosition'", LinearLayout.class);
    llPositionView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeviceLine = Utils.findRequiredViewAsType(source, R.id.tvDeviceLine, "field 'tvDeviceLine'", TextView.class);
    target.tvCricle = Utils.findRequiredViewAsType(source, R.id.tvCricle, "field 'tvCricle'", TextView.class);
    target.ivDeviceArrow = Utils.findRequiredViewAsType(source, R.id.ivDeviceArrow, "field 'ivDeviceArrow'", ImageView.class);
    target.rlDeviceArrow = Utils.findRequiredViewAsType(source, R.id.rlDeviceArrow, "field 'rlDeviceArrow'", RelativeLayout.class);
    target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'tvDeviceTitle'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.tvDeviceAddre = Utils.findRequiredViewAsType(source, R.id.tv_device_addre, "field 'tvDeviceAddre'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.tvDeviceIsok = Utils.findRequiredViewAsType(source, R.id.tv_device_isok, "field 'tvDeviceIsok'", AppCompatTextView.class);
    target.tvDeviceOkNum = Utils.findRequiredViewAsType(source, R.id.tv_device_ok_num, "field 'tvDeviceOkNum'", AppCompatTextView.class);
    target.tvDeviceAllNum = Utils.findRequiredViewAsType(source, R.id.tv_device_all_num, "field 'tvDeviceAllNum'", AppCompatTextView.class);
    target.rlDp = Utils.findRequiredViewAsType(source, R.id.rlDp, "field 'rlDp'", RelativeLayout.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rlCircle, "field 'rlCircle'", RelativeLayout.class);
    target.rlDeviceMain = Utils.findRequiredViewAsType(source, R.id.rlDeviceMain, "field 'rlDeviceMain'", RelativeLayout.class);
    target.rlParDevic = Utils.findRequiredViewAsType(source, R.id.rlParDevic, "field 'rlParDevic'", RelativeLayout.class);
    // The back layout shares target.onClick with the other three, which must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvEdite = Utils.findRequiredViewAsType(source, R.id.tv_edite, "field 'tvEdite'", TextView.class);
    // The last clickable view; like the other three it is stored so its listener can be removed on
    // unbind.
    view = Utils.findRequiredView(source, R.id.llScan, "field 'llScan' and method 'onClick'");
    target.llScan = Utils.castView(view, R.id.llScan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id "recyclerView", which is why the id is given
    // explicitly.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * The target reference is cleared first, so a second call finds it null and throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpandaDeviceListActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.tvFatherStatus = null;
    target.tvChildStatus = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.tvDeviceLine = null;
    target.tvCricle = null;
    target.ivDeviceArrow = null;
    target.rlDeviceArrow = null;
    target.tvDeviceTitle = null;
    target.ivQrCode = null;
    target.tvDeviceAddre = null;
    target.ivClose = null;
    target.donutProgress = null;
    target.tvDeviceIsok = null;
    target.tvDeviceOkNum = null;
    target.tvDeviceAllNum = null;
    target.rlDp = null;
    target.rlCircle = null;
    target.rlDeviceMain = null;
    target.rlParDevic = null;
    target.llLeftBack = null;
    target.ivLocation = null;
    target.llTitle = null;
    target.tvEdite = null;
    target.llScan = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, from
    // views that may outlive it.
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
