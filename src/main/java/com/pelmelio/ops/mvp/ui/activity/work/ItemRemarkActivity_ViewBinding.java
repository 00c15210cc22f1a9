/*
 * Looks up the activity's views by id, assigns them to its fields and routes clicks on the OK and
 * device-change buttons to ItemRemarkActivity.onClick. The constructor must run after the
 * activity's content view is set. unbind clears the fields and listeners, and it may be called
 * only once.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class ItemRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private ItemRemarkActivity target;

  /**
   * Kept so unbind can remove the click listener from the OK button.
   */
  private View view2131296421;

  /**
   * Kept so unbind can remove the click listener from the device-change button.
   */
  private View view2131296415;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public ItemRemarkActivity_ViewBinding(ItemRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ItemRemarkActivity_ViewBinding(final ItemRemarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text, if
    // the id is missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296421 = view;
    // The debouncing listener drops clicks until the main thread re-enables them, so a fast double
    // tap on OK runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    target.tvDeviceNameText = Utils.findRequiredViewAsType(source, R.id.tv_device_name_text, "field 'tvDeviceNameText'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_device_change_option, "field 'btnDeviceChangeOption' and method 'onClick'");
    target.btnDeviceChangeOption = Utils.castView(view, R.id.btn_device_change_option, "field 'btnDeviceChangeOption'", Button.class);
    view2131296415 = view;
    // Clicks on the device-change button go through the same onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeviceBrand = Utils.findRequiredViewAsType(source, R.id.tv_device_brand, "field 'tvDeviceBrand'", TextView.class);
    target.tvDeviceBrandStart = Utils.findRequiredViewAsType(source, R.id.tv_device_brand_start, "field 'tvDeviceBrandStart'", TextView.class);
    target.etDeviceBrand = Utils.findRequiredViewAsType(source, R.id.et_device_brand, "field 'etDeviceBrand'", EditText.class);
    target.rlDeviceBrand = Utils.findRequiredViewAsType(source, R.id.rl_device_brand, "field 'rlDeviceBrand'", RelativeLayout.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.tvDeviceModelStart = Utils.findRequiredViewAsType(source, R.id.tv_device_model_start, "field 'tvDeviceModelStart'", TextView.class);
    target.etDeviceModel = Utils.findRequiredViewAsType(source, R.id.et_device_model, "field 'etDeviceModel'", EditText.class);
    target.rlDeviceModel = Utils.findRequiredViewAsType(source, R.id.rl_device_model, "field 'rlDeviceModel'", RelativeLayout.class);
    target.tvDevicePara = Utils.findRequiredViewAsType(source, R.id.tv_device_para, "field 'tvDevicePara'", TextView.class);
    target.etDevicePara = Utils.findRequiredViewAsType(source, R.id.et_device_para, "field 'etDevicePara'", EditText.class);
    target.rlDevicePara = Utils.findRequiredViewAsType(source, R.id.rl_device_para, "field 'rlDevicePara'", RelativeLayout.class);
    target.llDeviceOption = Utils.findRequiredViewAsType(source, R.id.ll_device_option, "field 'llDeviceOption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a later call to unbind fails fast.
    ItemRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbToolbar = null;
    target.etRemark = null;
    target.btnOk = null;
    target.tvRightOne = null;
    target.rlRightOne = null;
    target.llTitleMain = null;
    target.rvAdd = null;
    target.tvDeviceNameText = null;
    target.tvDeviceName = null;
    target.btnDeviceChangeOption = null;
    target.tvDeviceBrand = null;
    target.tvDeviceBrandStart = null;
    target.etDeviceBrand = null;
    target.rlDeviceBrand = null;
    target.tvDeviceModel = null;
    target.tvDeviceModelStart = null;
    target.etDeviceModel = null;
    target.rlDeviceModel = null;
    target.tvDevicePara = null;
    target.etDevicePara = null;
    target.rlDevicePara = null;
    target.llDeviceOption = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
