/*
 * Looks up the activity's views by resource id under a root view, casts each to its expected
 * widget type and stores it in the matching field of the activity. Three of those views (btnOk,
 * btnStop, ivFaultSignature) also get click listeners that all forward to the activity's one
 * onClick method. unbind reverses this: it nulls every field and detaches the three listeners.
 * Binding must happen after the layout is in place, and unbind may run only once per binding.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.LinearLayoutCompat;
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

public class FaultReplaceCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private FaultReplaceCustomerActivity target;

  /**
   * Raw references to the three clickable views, kept apart from the activity's fields so unbind
   * can still reach them to remove listeners after those fields are nulled.
   */
  private View btnOkView;
  private View btnStopView;
  private View ivFaultSignatureView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public FaultReplaceCustomerActivity_ViewBinding(FaultReplaceCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType searches under source for the id and casts the result. A missing
   * view or a wrong type throws IllegalStateException, and the quoted field name appears in the
   * message to identify which binding failed.
   */
  public FaultReplaceCustomerActivity_ViewBinding(FaultReplaceCustomerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.tvDeviceText = Utils.findRequiredViewAsType(source, R.id.tvDeviceText, "field 'tvDeviceText'", TextView.class);
    target.tvFaultDeviceName = Utils.findRequiredViewAsType(source, R.id.tvFaultDeviceName, "field 'tvFaultDeviceName'", TextView.class);
    target.rlDecice = Utils.findRequiredViewAsType(source, R.id.rlDecice, "field 'rlDecice'", RelativeLayout.class);
    target.tvFaultProjectName = Utils.findRequiredViewAsType(source, R.id.tvFaultProjectName, "field 'tvFaultProjectName'", TextView.class);
    target.tvFaultLevelName = Utils.findRequiredViewAsType(source, R.id.tvFaultLevelName, "field 'tvFaultLevelName'", TextView.class);
    target.tvPretreatmentTime = Utils.findRequiredViewAsType(source, R.id.tvPretreatmentTime, "field 'tvPretreatmentTime'", TextView.class);
    target.rlPretreatmentTime = Utils.findRequiredViewAsType(source, R.id.rlPretreatmentTime, "field 'rlPretreatmentTime'", RelativeLayout.class);
    target.llFaultService = Utils.findRequiredViewAsType(source, R.id.llFaultService, "field 'llFaultService'", LinearLayoutCompat.class);
    target.tvFaultContent = Utils.findRequiredViewAsType(source, R.id.tvFaultContent, "field 'tvFaultContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.etFaultReason, "field 'etFaultReason'", EditText.class);
    target.etFaultProcesse = Utils.findRequiredViewAsType(source, R.id.etFaultProcesse, "field 'etFaultProcesse'", EditText.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    target.etFaultMaterial = Utils.findRequiredViewAsType(source, R.id.etFaultMaterial, "field 'etFaultMaterial'", EditText.class);
    target.tvFaultOpinion = Utils.findRequiredViewAsType(source, R.id.tvFaultOpinion, "field 'tvFaultOpinion'", TextView.class);
    target.etFaultOpinion = Utils.findRequiredViewAsType(source, R.id.etFaultOpinion, "field 'etFaultOpinion'", EditText.class);
    target.llFaultOpinion = Utils.findRequiredViewAsType(source, R.id.llFaultOpinion, "field 'llFaultOpinion'", LinearLayout.class);
    target.llFaultBottom = Utils.findRequiredViewAsType(source, R.id.llFaultBottom, "field 'llFaultBottom'", LinearLayout.class);
    // Reused for each of the three clickable views in turn; each value is copied into its own
    // saved field before the next lookup overwrites it.
    View view;
    // The lookup and the cast are done as two steps so the uncast View can be saved for unbind and
    // given the listener. The description string names both the field and the method, so an error
    // message mentions both.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Butter Knife's debouncing listener ignores further clicks until a reset it posts to the main
    // thread runs, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity must tell btnOk, btnStop and
        // ivFaultSignature apart by the id of p0. The call uses the constructor's target
        // parameter, not the field, so it still works after unbind clears this.target.
        target.onClick(p0);
      }
    });
    // Same pattern as btnOk: look up, cast, save the view, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.btnStop, "field 'btnStop' and method 'onClick'");
    target.btnStop = Utils.castView(view, R.id.btnStop, "field 'btnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvFaultReviewOpinion, "field 'tvFaultReviewOpinion'", TextView.class);
    target.etFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.etFaultReviewOpinion, "field 'etFaultReviewOpinion'", EditText.class);
    target.llFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.llFaultReviewOpinion, "field 'llFaultReviewOpinion'", LinearLayout.class);
    target.rvOk = Utils.findRequiredViewAsType(source, R.id.rvOk, "field 'rvOk'", RecyclerView.class);
    target.llOpinionPicture = Utils.findRequiredViewAsType(source, R.id.llOpinionPicture, "field 'llOpinionPicture'", LinearLayout.class);
    target.tvFaultClearSignature = Utils.findRequiredViewAsType(source, R.id.tvFaultClearSignature, "field 'tvFaultClearSignature'", TextView.class);
    // The signature image is bound as an ImageView and is also clickable through the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.ivFaultSignature, "field 'ivFaultSignature' and method 'onClick'");
    target.ivFaultSignature = Utils.castView(view, R.id.ivFaultSignature, "field 'ivFaultSignature'", ImageView.class);
    ivFaultSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFaultSignature = Utils.findRequiredViewAsType(source, R.id.llFaultSignature, "field 'llFaultSignature'", LinearLayout.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.tvCustomerOp = Utils.findRequiredViewAsType(source, R.id.tvCustomerOp, "field 'tvCustomerOp'", TextView.class);
    target.tvFaultOpinionSize = Utils.findRequiredViewAsType(source, R.id.tvFaultOpinionSize, "field 'tvFaultOpinionSize'", TextView.class);
    // Bound as a TextView despite its name, and no listener is attached to it here.
    target.btnDeviceChangeOption = Utils.findRequiredViewAsType(source, R.id.btn_device_change_option, "field 'btnDeviceChangeOption'", TextView.class);
    target.tvFaultReviewOpinionSize = Utils.findRequiredViewAsType(source, R.id.tvFaultReviewOpinionSize, "field 'tvFaultReviewOpinionSize'", TextView.class);
    target.ivSingnature = Utils.findRequiredViewAsType(source, R.id.iv_singnature, "field 'ivSingnature'", ImageView.class);
    target.tvAccompanyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_accompany_opinion, "field 'tvAccompanyOpinion'", TextView.class);
    target.tvAccompanyTime = Utils.findRequiredViewAsType(source, R.id.tv_accompany_time, "field 'tvAccompanyTime'", TextView.class);
    // Bound as a Button, but unlike btnOk and btnStop it gets no click listener here.
    target.btnUploadAccompany = Utils.findRequiredViewAsType(source, R.id.btnUploadAccompany, "field 'btnUploadAccompany'", Button.class);
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.ll_accompany, "field 'llAccompany'", LinearLayout.class);
    target.recyclerViewServiceType = Utils.findRequiredViewAsType(source, R.id.recyclerViewServiceType, "field 'recyclerViewServiceType'", RecyclerView.class);
    target.llDeviceOption = Utils.findRequiredViewAsType(source, R.id.ll_device_option, "field 'llDeviceOption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the null check and the clearing below work on one
    // value while this.target is set to null.
    FaultReplaceCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets means a repeated call hits the check above and
    // throws instead of running twice.
    this.target = null;

    // Releases the activity's references to the views so they are not kept alive by it; any code
    // in the activity that reads these fields after unbind gets null.
    target.tvTitle = null;
    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tbToolbar = null;
    target.tvDeviceText = null;
    target.tvFaultDeviceName = null;
    target.rlDecice = null;
    target.tvFaultProjectName = null;
    target.tvFaultLevelName = null;
    target.tvPretreatmentTime = null;
    target.rlPretreatmentTime = null;
    target.llFaultService = null;
    target.tvFaultContent = null;
    target.rvPicture = null;
    target.llPicture = null;
    target.etFaultReason = null;
    target.etFaultProcesse = null;
    target.rvAdd = null;
    target.etFaultMaterial = null;
    target.tvFaultOpinion = null;
    target.etFaultOpinion = null;
    target.llFaultOpinion = null;
    target.llFaultBottom = null;
    target.btnOk = null;
    target.btnStop = null;
    target.tvFaultReviewOpinion = null;
    target.etFaultReviewOpinion = null;
    target.llFaultReviewOpinion = null;
    target.rvOk = null;
    target.llOpinionPicture = null;
    target.tvFaultClearSignature = null;
    target.ivFaultSignature = null;
    target.llFaultSignature = null;
    target.llTitleMain = null;
    target.tvCustomerOp = null;
    target.tvFaultOpinionSize = null;
    target.btnDeviceChangeOption = null;
    target.tvFaultReviewOpinionSize = null;
    target.ivSingnature = null;
    target.tvAccompanyOpinion = null;
    target.tvAccompanyTime = null;
    target.btnUploadAccompany = null;
    target.llAccompany = null;
    target.recyclerViewServiceType = null;
    target.llDeviceOption = null;

    // The listeners are removed through the saved views because target.btnOk and the other fields
    // were already nulled above. Each saved field is then cleared so this binding holds no views
    // afterwards.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    ivFaultSignatureView.setOnClickListener(null);
    ivFaultSignatureView = null;
  }
}
