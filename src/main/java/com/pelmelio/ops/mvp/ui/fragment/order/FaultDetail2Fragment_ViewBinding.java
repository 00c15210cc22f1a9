/*
 * Connects a fault-detail fragment to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the matching field of the fragment, and attaches debounced click
 * listeners to four views that all call the fragment's onClick. unbind reverses this: it clears
 * every stored field, then detaches those four listeners. It must be called once, after the
 * constructor, and a second call throws.
 */
package com.pelmelio.ops.mvp.ui.fragment.order;

import android.support.design.card.MaterialCardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep this object after binding and release
 * every view reference with a single unbind call.
 */
public class FaultDetail2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect that
   * bindings were already cleared.
   */
  private FaultDetail2Fragment target;

  /**
   * These four hold the raw clickable views separately from the fragment's fields. unbind nulls
   * the fragment's fields first but still needs these references to remove the listeners
   * afterwards.
   */
  private View rlDeciceView;
  private View rlLevelView;
  private View ivSingnatureView;
  private View btnDeviceChangeOptionView;

  /**
   * Every lookup is a required binding. If the layout under source lacks an id, or holds a view of
   * another type than the field, ButterKnife throws, so source must be the root of the layout that
   * declares all these ids.
   */
  public FaultDetail2Fragment_ViewBinding(final FaultDetail2Fragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views: it holds the view just long enough to cast it
    // into the fragment field, keep it in a View field here, and attach the listener.
    View view;
    // The quoted string is used only in the exception message when the view is missing or has the
    // wrong type.
    target.tvFaultDeviceName = Utils.findRequiredViewAsType(source, R.id.tvFaultDeviceName, "field 'tvFaultDeviceName'", TextView.class);
    target.tvFaultProjectName = Utils.findRequiredViewAsType(source, R.id.tvFaultProjectName, "field 'tvFaultProjectName'", TextView.class);
    target.tvFaultSystemName = Utils.findRequiredViewAsType(source, R.id.tvFaultSystemName, "field 'tvFaultSystemName'", TextView.class);
    target.tvFaultLevelName = Utils.findRequiredViewAsType(source, R.id.tvFaultLevelName, "field 'tvFaultLevelName'", TextView.class);
    target.rlPretreatmentTime = Utils.findRequiredViewAsType(source, R.id.rlPretreatmentTime, "field 'rlPretreatmentTime'", RelativeLayout.class);
    // Clickable views take a two-step path: a plain findRequiredView, then castView into the typed
    // field. The untyped View is what gets the listener and what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.rlDecice, "field 'rlDecice' and method 'onClick'");
    target.rlDecice = Utils.castView(view, R.id.rlDecice, "field 'rlDecice'", RelativeLayout.class);
    rlDeciceView = view;
    // DebouncingOnClickListener is ButterKnife's click guard: after one click it ignores further
    // clicks until it re-enables itself on a later main-thread pass, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same fragment handler serves all four clickable views. It receives the view that was
        // clicked so it can tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLevel, "field 'rlLevel' and method 'onClick'");
    target.rlLevel = Utils.castView(view, R.id.rlLevel, "field 'rlLevel'", RelativeLayout.class);
    rlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields and their companion "Size" text views are bound here only. Any text
    // listeners or counters are set up by the fragment, not by this class.
    target.etFaultProcesse = Utils.findRequiredViewAsType(source, R.id.etFaultProcesse, "field 'etFaultProcesse'", EditText.class);
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.etFaultReason, "field 'etFaultReason'", EditText.class);
    target.etFaultMaterial = Utils.findRequiredViewAsType(source, R.id.etFaultMaterial, "field 'etFaultMaterial'", EditText.class);
    target.tvPretreatmentTime = Utils.findRequiredViewAsType(source, R.id.tvPretreatmentTime, "field 'tvPretreatmentTime'", TextView.class);
    target.recyclerViewServiceType = Utils.findRequiredViewAsType(source, R.id.recyclerViewServiceType, "field 'recyclerViewServiceType'", RecyclerView.class);
    target.tvFaultContent = Utils.findRequiredViewAsType(source, R.id.tvFaultContent, "field 'tvFaultContent'", TextView.class);
    target.tvFaultReasonSize = Utils.findRequiredViewAsType(source, R.id.tvFaultReasonSize, "field 'tvFaultReasonSize'", TextView.class);
    target.tvFaultMaterialSize = Utils.findRequiredViewAsType(source, R.id.tvFaultMaterialSize, "field 'tvFaultMaterialSize'", TextView.class);
    target.tvFaultProcesseSize = Utils.findRequiredViewAsType(source, R.id.tvFaultProcesseSize, "field 'tvFaultProcesseSize'", TextView.class);
    target.tvFaultReviewOpinionSize = Utils.findRequiredViewAsType(source, R.id.tvFaultReviewOpinionSize, "field 'tvFaultReviewOpinionSize'", TextView.class);
    target.tvFaultOpinionSize = Utils.findRequiredViewAsType(source, R.id.tvFaultOpinionSize, "field 'tvFaultOpinionSize'", TextView.class);
    target.etFaultOpinion = Utils.findRequiredViewAsType(source, R.id.etFaultOpinion, "field 'etFaultOpinion'", EditText.class);
    // The layout id is iv_singnature while the field is ivSingnature, so a rename in the layout
    // file must update R.id here, not the field name.
    view = Utils.findRequiredView(source, R.id.iv_singnature, "field 'ivSingnature' and method 'onClick'");
    target.ivSingnature = Utils.castView(view, R.id.iv_singnature, "field 'ivSingnature'", ImageView.class);
    ivSingnatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain containers and lists; the fragment decides their visibility and adapters. Binding
    // fails early if any is missing from the layout.
    target.llDeviceOption = Utils.findRequiredViewAsType(source, R.id.ll_device_option, "field 'llDeviceOption'", LinearLayout.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.llAddPic, "field 'llAddPic'", LinearLayout.class);
    target.tvAccompanyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_accompany_opinion, "field 'tvAccompanyOpinion'", TextView.class);
    target.tvAccompanyTime = Utils.findRequiredViewAsType(source, R.id.tv_accompany_time, "field 'tvAccompanyTime'", TextView.class);
    target.llMainOther = Utils.findRequiredViewAsType(source, R.id.ll_main_other, "field 'llMainOther'", LinearLayoutCompat.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvDeviceParaSize = Utils.findRequiredViewAsType(source, R.id.tv_device_para_size, "field 'tvDeviceParaSize'", TextView.class);
    target.rvMyMaterial = Utils.findRequiredViewAsType(source, R.id.rv_my_material, "field 'rvMyMaterial'", RecyclerView.class);
    target.rvWorkload = Utils.findRequiredViewAsType(source, R.id.rv_workload, "field 'rvWorkload'", RecyclerView.class);
    target.cvDeviceChangeOption = Utils.findRequiredViewAsType(source, R.id.cv_device_change_option, "field 'cvDeviceChangeOption'", MaterialCardView.class);
    // Fourth and last clickable view. Its listener also routes into target.onClick, and its View
    // is kept in btnDeviceChangeOptionView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_device_change_option, "field 'btnDeviceChangeOption' and method 'onClick'");
    target.btnDeviceChangeOption = Utils.castView(view, R.id.btn_device_change_option, "field 'btnDeviceChangeOption'", Button.class);
    btnDeviceChangeOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Device brand, model and parameter rows and their edit fields are bound as three parallel
    // pairs, rl_device_* to et_device_*.
    target.rlDeviceBrand = Utils.findRequiredViewAsType(source, R.id.rl_device_brand, "field 'rlDeviceBrand'", RelativeLayout.class);
    target.rlDeviceModel = Utils.findRequiredViewAsType(source, R.id.rl_device_model, "field 'rlDeviceModel'", RelativeLayout.class);
    target.rlDevicePara = Utils.findRequiredViewAsType(source, R.id.rl_device_para, "field 'rlDevicePara'", RelativeLayout.class);
    target.etDeviceBrand = Utils.findRequiredViewAsType(source, R.id.et_device_brand, "field 'etDeviceBrand'", EditText.class);
    target.etDeviceModel = Utils.findRequiredViewAsType(source, R.id.et_device_model, "field 'etDeviceModel'", EditText.class);
    target.etDevicePara = Utils.findRequiredViewAsType(source, R.id.et_device_para, "field 'etDevicePara'", EditText.class);
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.ll_accompany, "field 'llAccompany'", LinearLayout.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.llFaultOpinion = Utils.findRequiredViewAsType(source, R.id.llFaultOpinion, "field 'llFaultOpinion'", LinearLayout.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    target.rvBt = Utils.findRequiredViewAsType(source, R.id.rv_bt, "field 'rvBt'", RecyclerView.class);
    target.etFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.etFaultReviewOpinion, "field 'etFaultReviewOpinion'", EditText.class);
    target.llFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.llFaultReviewOpinion, "field 'llFaultReviewOpinion'", LinearLayout.class);
    // Field name ll_stars matches the layout id directly, unlike most fields here, which drop the
    // underscores.
    target.ll_stars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'll_stars'", LinearLayout.class);
    target.llFuWu = Utils.findRequiredViewAsType(source, R.id.llFuWu, "field 'llFuWu'", LinearLayout.class);
    target.rbStars = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'rbStars'", RatingBar.class);
  }

  /**
   * Call when the fragment's view is destroyed. Afterwards every bound field is null, so fragment
   * code touching these views must not run after this call.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field-clearing below still has the
    // fragment to work on.
    FaultDetail2Fragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is set back to null, so the fragment no longer holds
    // views from the destroyed layout.
    target.tvFaultDeviceName = null;
    target.tvFaultProjectName = null;
    target.tvFaultSystemName = null;
    target.tvFaultLevelName = null;
    target.rlPretreatmentTime = null;
    target.rlDecice = null;
    target.rlLevel = null;
    target.etFaultProcesse = null;
    target.etFaultReason = null;
    target.etFaultMaterial = null;
    target.tvPretreatmentTime = null;
    target.recyclerViewServiceType = null;
    target.tvFaultContent = null;
    target.tvFaultReasonSize = null;
    target.tvFaultMaterialSize = null;
    target.tvFaultProcesseSize = null;
    target.tvFaultReviewOpinionSize = null;
    target.tvFaultOpinionSize = null;
    target.etFaultOpinion = null;
    target.ivSingnature = null;
    target.llDeviceOption = null;
    target.llAddPic = null;
    target.tvAccompanyOpinion = null;
    target.tvAccompanyTime = null;
    target.llMainOther = null;
    target.tvScore = null;
    target.tvDeviceParaSize = null;
    target.rvMyMaterial = null;
    target.rvWorkload = null;
    target.cvDeviceChangeOption = null;
    target.btnDeviceChangeOption = null;
    target.rlDeviceBrand = null;
    target.rlDeviceModel = null;
    target.rlDevicePara = null;
    target.etDeviceBrand = null;
    target.etDeviceModel = null;
    target.etDevicePara = null;
    target.llAccompany = null;
    target.rvPicture = null;
    target.llPicture = null;
    target.llFaultOpinion = null;
    target.rvAdd = null;
    target.rvBt = null;
    target.etFaultReviewOpinion = null;
    target.llFaultReviewOpinion = null;
    target.ll_stars = null;
    target.llFuWu = null;
    target.rbStars = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from keeping the fragment reachable. The saved View fields are then nulled so this binding
    // holds nothing either.
    rlDeciceView.setOnClickListener(null);
    rlDeciceView = null;
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
    ivSingnatureView.setOnClickListener(null);
    ivSingnatureView = null;
    btnDeviceChangeOptionView.setOnClickListener(null);
    btnDeviceChangeOptionView = null;
  }
}
