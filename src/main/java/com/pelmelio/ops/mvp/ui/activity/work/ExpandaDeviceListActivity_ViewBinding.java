/*
 * Binds the activity's view fields to views in a layout, sends taps on four containers to the
 * activity's onClick, and undoes both in unbind. The constructor looks up each id under the given
 * source view and writes the result straight into the target's fields. Utils throws if a required
 * view is missing or has the wrong type, and the quoted field description appears in that error.
 * The four clickable views are also kept in private fields so unbind can detach their listeners.
 * unbind may run only once, because it clears target first and a second call finds it null.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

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

public class ExpandaDeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ExpandaDeviceListActivity target;

  /**
   * The llPosition container, kept so unbind can remove the listener set on it; the next three
   * fields do the same for llFilter, llLeftBack and llScan.
   */
  private View view2131296867;

  private View view2131296850;

  private View view2131296926;

  private View view2131296870;

  public ExpandaDeviceListActivity_ViewBinding(ExpandaDeviceListActivity target) {
    // Searches the whole activity window through its decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search under; every id below must exist inside source.
   */
  public ExpandaDeviceListActivity_ViewBinding(final ExpandaDeviceListActivity target,
      View source) {
    this.target = target;

    // Scratch variable for the clickable views: each is found untyped first so the same object can
    // be cast into the field, stored for unbind and given a listener.
    View view;
    target.tvFatherStatus = Utils.findRequiredViewAsType(source, R.id.tvFatherStatus, "field 'tvFatherStatus'", TextView.class);
    target.tvChildStatus = Utils.findRequiredViewAsType(source, R.id.tvChildStatus, "field 'tvChildStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    // The description names both the field and the onClick method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.llPosition, "field 'llPosition' and method 'onClick'");
    target.llPosition = Utils.castView(view, R.id.llPosition, "field 'llPosition'", LinearLayout.class);
    view2131296867 = view;
    // The debouncing listener ignores taps that arrive in quick succession. It passes the tapped
    // view on to the activity's single onClick, and the other three containers use the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    view2131296850 = view;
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
    // Back-arrow container, wired to the same onClick as the position and filter containers.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvEdite = Utils.findRequiredViewAsType(source, R.id.tv_edite, "field 'tvEdite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llScan, "field 'llScan' and method 'onClick'");
    target.llScan = Utils.castView(view, R.id.llScan, "field 'llScan'", LinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; the list itself is bound here, but its adapter and layout manager are not set
    // in this class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpandaDeviceListActivity target = this.target;
    // Guards against unbinding twice or after target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call that throws partway through still counts as
    // unbound.
    this.target = null;

    // Nulling every bound field lets the activity outlive its views without holding on to them.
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

    // Each anonymous listener captures target, so it is detached here; otherwise the views would
    // keep the activity reachable after unbind.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
