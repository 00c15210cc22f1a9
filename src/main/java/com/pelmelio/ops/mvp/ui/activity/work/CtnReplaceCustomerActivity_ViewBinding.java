/*
 * Connects CtnReplaceCustomerActivity's view fields to the views with matching ids under a source
 * view. It also routes clicks on the signature image and the two buttons to the activity's
 * onClick; unbind undoes both. Every lookup is required, so a missing id or a view of the wrong
 * type throws during construction and names the field in the message. Clicks go through
 * DebouncingOnClickListener, which drops clicks that arrive while it is still disabled after the
 * previous one. The binding holds the activity until unbind, which may run only once.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class CtnReplaceCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private CtnReplaceCustomerActivity target;

  /**
   * The three clickable views are kept apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View ivCtnSignatureView;

  private View btCtnYesView;

  private View btnNoView;

  @UiThread
  public CtnReplaceCustomerActivity_ViewBinding(CtnReplaceCustomerActivity target) {
    // Uses the window's decor view, the root of the whole window, so it must run after the layout
    // has been set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CtnReplaceCustomerActivity_ViewBinding(final CtnReplaceCustomerActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It is found as a plain View, cast into the target field and
    // then given the listener, so the field and the listener share one object.
    View view;
    // Lookups run in this order and stop with an exception at the first missing or mistyped view;
    // fields set before that one stay set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.tvCtnProjectName = Utils.findRequiredViewAsType(source, R.id.tvCtnProjectName, "field 'tvCtnProjectName'", TextView.class);
    target.tvCtnStartTime = Utils.findRequiredViewAsType(source, R.id.tvCtnStartTime, "field 'tvCtnStartTime'", TextView.class);
    target.llCtnStartTime = Utils.findRequiredViewAsType(source, R.id.llCtnStartTime, "field 'llCtnStartTime'", LinearLayout.class);
    target.tvCstZhi = Utils.findRequiredViewAsType(source, R.id.tv_cst_zhi, "field 'tvCstZhi'", TextView.class);
    target.tvCtnEndTime = Utils.findRequiredViewAsType(source, R.id.tvCtnEndTime, "field 'tvCtnEndTime'", TextView.class);
    target.llCtnEndTime = Utils.findRequiredViewAsType(source, R.id.llCtnEndTime, "field 'llCtnEndTime'", LinearLayout.class);
    target.llFuWu = Utils.findRequiredViewAsType(source, R.id.llFuWu, "field 'llFuWu'", LinearLayout.class);
    target.etCtnContent = Utils.findRequiredViewAsType(source, R.id.etCtnContent, "field 'etCtnContent'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.etCtnProcess = Utils.findRequiredViewAsType(source, R.id.etCtnProcess, "field 'etCtnProcess'", EditText.class);
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.llProcess, "field 'llProcess'", LinearLayout.class);
    target.etCtnMaterial = Utils.findRequiredViewAsType(source, R.id.etCtnMaterial, "field 'etCtnMaterial'", EditText.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.llMaterial, "field 'llMaterial'", LinearLayout.class);
    target.rvOk = Utils.findRequiredViewAsType(source, R.id.rvOk, "field 'rvOk'", RecyclerView.class);
    target.llPictureMain = Utils.findRequiredViewAsType(source, R.id.llPictureMain, "field 'llPictureMain'", LinearLayout.class);
    target.etCtnOpinion = Utils.findRequiredViewAsType(source, R.id.etCtnOpinion, "field 'etCtnOpinion'", EditText.class);
    target.llCtnOpinion = Utils.findRequiredViewAsType(source, R.id.llCtnOpinion, "field 'llCtnOpinion'", LinearLayout.class);
    target.tvFaultClearSignature = Utils.findRequiredViewAsType(source, R.id.tvFaultClearSignature, "field 'tvFaultClearSignature'", TextView.class);
    // The message names both the field and the method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.ivCtnSignature, "field 'ivCtnSignature' and method 'onClick'");
    target.ivCtnSignature = Utils.castView(view, R.id.ivCtnSignature, "field 'ivCtnSignature'", ImageView.class);
    ivCtnSignatureView = view;
    // All three listeners call the same target.onClick with the clicked view, so the activity
    // tells them apart by its id. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCtnSignature = Utils.findRequiredViewAsType(source, R.id.llCtnSignature, "field 'llCtnSignature'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btCtnYes, "field 'btCtnYes' and method 'onClick'");
    target.btCtnYes = Utils.castView(view, R.id.btCtnYes, "field 'btCtnYes'", Button.class);
    btCtnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'onClick'");
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", Button.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    target.llOpinionPicture = Utils.findRequiredViewAsType(source, R.id.llOpinionPicture, "field 'llOpinionPicture'", LinearLayout.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.tvCustomerOpCtn = Utils.findRequiredViewAsType(source, R.id.tvCustomerOpCtn, "field 'tvCustomerOpCtn'", TextView.class);
    target.ivSingnature = Utils.findRequiredViewAsType(source, R.id.iv_singnature, "field 'ivSingnature'", ImageView.class);
    target.tvAccompanyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_accompany_opinion, "field 'tvAccompanyOpinion'", TextView.class);
    target.tvAccompanyTime = Utils.findRequiredViewAsType(source, R.id.tv_accompany_time, "field 'tvAccompanyTime'", TextView.class);
    target.tvCtnOpinionSize = Utils.findRequiredViewAsType(source, R.id.tvCtnOpinionSize, "field 'tvCtnOpinionSize'", TextView.class);
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.ll_accompany, "field 'llAccompany'", LinearLayout.class);
    target.recyclerViewServiceType = Utils.findRequiredViewAsType(source, R.id.recyclerViewServiceType, "field 'recyclerViewServiceType'", RecyclerView.class);
  }

  /**
   * CallSuper makes an overriding unbind call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    CtnReplaceCustomerActivity target = this.target;
    // Guards against a second call, which would otherwise meet already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulling the fields releases the views; any activity code that reads them after unbind gets
    // null.
    target.tvTitle = null;
    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tbToolbar = null;
    target.tvCtnProjectName = null;
    target.tvCtnStartTime = null;
    target.llCtnStartTime = null;
    target.tvCstZhi = null;
    target.tvCtnEndTime = null;
    target.llCtnEndTime = null;
    target.llFuWu = null;
    target.etCtnContent = null;
    target.rvPicture = null;
    target.llPicture = null;
    target.etCtnProcess = null;
    target.llProcess = null;
    target.etCtnMaterial = null;
    target.llMaterial = null;
    target.rvOk = null;
    target.llPictureMain = null;
    target.etCtnOpinion = null;
    target.llCtnOpinion = null;
    target.tvFaultClearSignature = null;
    target.ivCtnSignature = null;
    target.llCtnSignature = null;
    target.btCtnYes = null;
    target.btnNo = null;
    target.rvAdd = null;
    target.llOpinionPicture = null;
    target.llTitleMain = null;
    target.tvCustomerOpCtn = null;
    target.ivSingnature = null;
    target.tvAccompanyOpinion = null;
    target.tvAccompanyTime = null;
    target.tvCtnOpinionSize = null;
    target.llAccompany = null;
    target.recyclerViewServiceType = null;

    // Removing each listener drops the view's reference back to the activity, held through the
    // anonymous listener, and then the stored view is released too.
    ivCtnSignatureView.setOnClickListener(null);
    ivCtnSignatureView = null;
    btCtnYesView.setOnClickListener(null);
    btCtnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
