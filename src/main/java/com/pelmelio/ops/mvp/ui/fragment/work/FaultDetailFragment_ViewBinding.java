/*
 * Binds the views of a fault-detail screen from an inflated layout onto fields of a
 * FaultDetailFragment, and routes taps on a set of those views into the fragment's single onClick
 * method. The constructor does all lookups at once, using ButterKnife's required-view helpers, so
 * a layout missing any listed id or holding the wrong widget type fails right there instead of
 * later at first use. Views that get a click handler are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after the fragment's fields have been cleared.
 * The expected order is one constructor call, then at most one unbind call.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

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
 * Holds a reference to the fragment until unbind, and to each clickable view separately so
 * listeners can be removed without going through the fragment.
 */
public class FaultDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private FaultDetailFragment target;

  /**
   * Each of these fields mirrors a view that received a click listener in the constructor; they
   * are kept here, not read back from the fragment, because unbind nulls the fragment's fields
   * before it removes listeners.
   */
  private View btnFaultLevelView;
  private View btnOkView;
  private View btnStopView;
  private View btnAssociationView;
  private View ivFaultSignatureView;
  private View btnBaoYangView;
  private View btnShouFeiView;
  private View btnQiTaView;
  private View btnChangeDeviceView;
  private View btMyMaterialAddView;
  private View btnBaoXiuView;
  private View llWlOkView;
  private View llWlDelView;
  private View btnDeviceChangeOptionView;
  private View ivSingnatureView;
  private View btShowPdfView;
  private View btCoKnowledgeView;
  /**
   * btnApplyMaterial gets a listener but no field on the fragment, so this field is the only
   * reference unbind has for detaching it.
   */
  private View btnApplyMaterialView;

  /**
   * source is the root view to search; every lookup below is required, so any missing id aborts
   * construction with an exception whose message names the field or method being bound.
   */
  public FaultDetailFragment_ViewBinding(final FaultDetailFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a typed field and a click listener, so
    // the same instance is cast once and then given its listener.
    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted text only feeds the exception
    // message if the id is absent or the view is not a TextView.
    target.tvFaultDeviceName = Utils.findRequiredViewAsType(source, R.id.tvFaultDeviceName, "field 'tvFaultDeviceName'", TextView.class);
    target.tvFaultSystemName = Utils.findRequiredViewAsType(source, R.id.tvFaultSystemName, "field 'tvFaultSystemName'", TextView.class);
    target.tvFaultLevelName = Utils.findRequiredViewAsType(source, R.id.tvFaultLevelName, "field 'tvFaultLevelName'", TextView.class);
    // For clickable views the lookup and the cast are split so the untyped view can be stored for
    // unbind and receive the listener whatever its declared widget type.
    view = Utils.findRequiredView(source, R.id.btnFaultLevel, "field 'btnFaultLevel' and method 'onClick'");
    // castView checks that the found view really is a Button; the description string differs from
    // the one above so an error names only the field and not the handler.
    target.btnFaultLevel = Utils.castView(view, R.id.btnFaultLevel, "field 'btnFaultLevel'", Button.class);
    // Kept so unbind can clear this view's listener after the fragment field has already been set
    // to null.
    btnFaultLevelView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous bound
    // click is still being handled, so a rapid double tap does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself; for this listener p0.getId() equals R.id.btnFaultLevel,
        // which is how one shared onClick can tell its many sources apart.
        target.onClick(p0);
      }
    });
    // Plain field bindings with no handler follow; order does not matter for correctness, but each
    // must succeed before the next runs.
    target.tvFaultContent = Utils.findRequiredViewAsType(source, R.id.tvFaultContent, "field 'tvFaultContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    target.etFaultProcesse = Utils.findRequiredViewAsType(source, R.id.etFaultProcesse, "field 'etFaultProcesse'", EditText.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    // Same pattern as btnFaultLevel: lookup, cast to Button, remember the view, attach a listener
    // that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStop, "field 'btnStop' and method 'onClick'");
    target.btnStop = Utils.castView(view, R.id.btnStop, "field 'btnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssociation, "field 'btnAssociation' and method 'onClick'");
    target.btnAssociation = Utils.castView(view, R.id.btnAssociation, "field 'btnAssociation'", Button.class);
    btnAssociationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers are looked up even though no listener is attached, so the fragment can read
    // or change them directly.
    target.llFaultBottom = Utils.findRequiredViewAsType(source, R.id.llFaultBottom, "field 'llFaultBottom'", LinearLayout.class);
    target.tvFaultClearSignature = Utils.findRequiredViewAsType(source, R.id.tvFaultClearSignature, "field 'tvFaultClearSignature'", TextView.class);
    // An ImageView can be bound to the click handler too; castView here requires ImageView rather
    // than Button.
    view = Utils.findRequiredView(source, R.id.ivFaultSignature, "field 'ivFaultSignature' and method 'onClick'");
    target.ivFaultSignature = Utils.castView(view, R.id.ivFaultSignature, "field 'ivFaultSignature'", ImageView.class);
    ivFaultSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next three buttons follow the same lookup, cast, store and forward steps, each with its
    // own id so onClick can distinguish them.
    view = Utils.findRequiredView(source, R.id.btnBaoYang, "field 'btnBaoYang' and method 'onClick'");
    target.btnBaoYang = Utils.castView(view, R.id.btnBaoYang, "field 'btnBaoYang'", Button.class);
    btnBaoYangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShouFei, "field 'btnShouFei' and method 'onClick'");
    target.btnShouFei = Utils.castView(view, R.id.btnShouFei, "field 'btnShouFei'", Button.class);
    btnShouFeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQiTa, "field 'btnQiTa' and method 'onClick'");
    target.btnQiTa = Utils.castView(view, R.id.btnQiTa, "field 'btnQiTa'", Button.class);
    btnQiTaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A run of field-only bindings; a missing id anywhere here still aborts the whole constructor,
    // leaving listeners already attached above in place on their views.
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'tvServiceType'", TextView.class);
    // llFaultService is declared as a RelativeLayout, so a layout that changes this container's
    // type will fail the cast at bind time.
    target.llFaultService = Utils.findRequiredViewAsType(source, R.id.llFaultService, "field 'llFaultService'", RelativeLayout.class);
    target.tvFaultCancle = Utils.findRequiredViewAsType(source, R.id.tvFaultCancle, "field 'tvFaultCancle'", TextView.class);
    target.llFaultCancle = Utils.findRequiredViewAsType(source, R.id.llFaultCancle, "field 'llFaultCancle'", LinearLayout.class);
    target.tvFaultCancleText = Utils.findRequiredViewAsType(source, R.id.tvFaultCancleText, "field 'tvFaultCancleText'", TextView.class);
    target.tvFaultOpinion = Utils.findRequiredViewAsType(source, R.id.tvFaultOpinion, "field 'tvFaultOpinion'", TextView.class);
    target.etFaultOpinion = Utils.findRequiredViewAsType(source, R.id.etFaultOpinion, "field 'etFaultOpinion'", EditText.class);
    target.llFaultOpinion = Utils.findRequiredViewAsType(source, R.id.llFaultOpinion, "field 'llFaultOpinion'", LinearLayout.class);
    target.etFaultMaterial = Utils.findRequiredViewAsType(source, R.id.etFaultMaterial, "field 'etFaultMaterial'", EditText.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.tvFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tvFaultReviewOpinion, "field 'tvFaultReviewOpinion'", TextView.class);
    target.etFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.etFaultReviewOpinion, "field 'etFaultReviewOpinion'", EditText.class);
    target.llFaultReviewOpinion = Utils.findRequiredViewAsType(source, R.id.llFaultReviewOpinion, "field 'llFaultReviewOpinion'", LinearLayout.class);
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.etFaultReason, "field 'etFaultReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChangeDevice, "field 'btnChangeDevice' and method 'onClick'");
    target.btnChangeDevice = Utils.castView(view, R.id.btnChangeDevice, "field 'btnChangeDevice'", Button.class);
    btnChangeDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id uses underscores while the field name is camel case; the error string quotes
    // the field name, so a failure message shows btMyMaterialAdd, not bt_my_material_add.
    view = Utils.findRequiredView(source, R.id.bt_my_material_add, "field 'btMyMaterialAdd' and method 'onClick'");
    target.btMyMaterialAdd = Utils.castView(view, R.id.bt_my_material_add, "field 'btMyMaterialAdd'", Button.class);
    btMyMaterialAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlDecice and similar odd spellings must match both the layout id and the fragment field
    // exactly; renaming one side without the other breaks the bind at runtime.
    target.rlDecice = Utils.findRequiredViewAsType(source, R.id.rlDecice, "field 'rlDecice'", RelativeLayout.class);
    target.tvDeviceText = Utils.findRequiredViewAsType(source, R.id.tvDeviceText, "field 'tvDeviceText'", TextView.class);
    target.tvFaultProjectName = Utils.findRequiredViewAsType(source, R.id.tvFaultProjectName, "field 'tvFaultProjectName'", TextView.class);
    target.tvPretreatmentTime = Utils.findRequiredViewAsType(source, R.id.tvPretreatmentTime, "field 'tvPretreatmentTime'", TextView.class);
    target.rlPretreatmentTime = Utils.findRequiredViewAsType(source, R.id.rlPretreatmentTime, "field 'rlPretreatmentTime'", RelativeLayout.class);
    target.llFuWu = Utils.findRequiredViewAsType(source, R.id.llFuWu, "field 'llFuWu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBaoXiu, "field 'btnBaoXiu' and method 'onClick'");
    target.btnBaoXiu = Utils.castView(view, R.id.btnBaoXiu, "field 'btnBaoXiu'", Button.class);
    btnBaoXiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here many ids use underscore style; the mapping from id to field is purely by these
    // explicit arguments, not by name matching.
    target.rvWorkload = Utils.findRequiredViewAsType(source, R.id.rv_workload, "field 'rvWorkload'", RecyclerView.class);
    target.rvMyMaterial = Utils.findRequiredViewAsType(source, R.id.rv_my_material, "field 'rvMyMaterial'", RecyclerView.class);
    target.tvFooterUname = Utils.findRequiredViewAsType(source, R.id.tv_footer_uname, "field 'tvFooterUname'", TextView.class);
    target.rlWorkloadFooterUname = Utils.findRequiredViewAsType(source, R.id.rl_workload_footer_uname, "field 'rlWorkloadFooterUname'", RelativeLayout.class);
    target.tvWorkloadFooterTime = Utils.findRequiredViewAsType(source, R.id.tv_workload_footer_time, "field 'tvWorkloadFooterTime'", TextView.class);
    target.rlWorkloadFooterTime = Utils.findRequiredViewAsType(source, R.id.rl_workload_footer_time, "field 'rlWorkloadFooterTime'", RelativeLayout.class);
    target.tvWorkloadFooterDuration = Utils.findRequiredViewAsType(source, R.id.tv_workload_footer_duration, "field 'tvWorkloadFooterDuration'", TextView.class);
    target.rlWorkloadFooterDuration = Utils.findRequiredViewAsType(source, R.id.rl_workload_footer_duration, "field 'rlWorkloadFooterDuration'", RelativeLayout.class);
    // A LinearLayout can be clickable as well; the cast to LinearLayout is checked, and the stored
    // view lets unbind detach it later.
    view = Utils.findRequiredView(source, R.id.ll_wl_ok, "field 'llWlOk' and method 'onClick'");
    target.llWlOk = Utils.castView(view, R.id.ll_wl_ok, "field 'llWlOk'", LinearLayout.class);
    llWlOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivDelete is bound as a field only; clicks inside the delete row reach onClick through
    // llWlDel, the container that has the listener.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // Tapping this container reports the container itself to onClick, so p0.getId() is
    // R.id.ll_wl_del even if the touch landed on a child such as ivDelete.
    view = Utils.findRequiredView(source, R.id.ll_wl_del, "field 'llWlDel' and method 'onClick'");
    target.llWlDel = Utils.castView(view, R.id.ll_wl_del, "field 'llWlDel'", LinearLayout.class);
    llWlDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWorkloadFooter = Utils.findRequiredViewAsType(source, R.id.ll_workload_footer, "field 'llWorkloadFooter'", LinearLayout.class);
    // btWorkloadAdd is bound as a Button field with no listener set here, so any click behavior
    // for it must be set up elsewhere.
    target.btWorkloadAdd = Utils.findRequiredViewAsType(source, R.id.bt_workload_add, "field 'btWorkloadAdd'", Button.class);
    target.llWlfMain = Utils.findRequiredViewAsType(source, R.id.ll_wlf_main, "field 'llWlfMain'", LinearLayout.class);
    // Another Button routed to the shared onClick; its id uses underscores, and the quoted field
    // name is what appears in any error.
    view = Utils.findRequiredView(source, R.id.btn_device_change_option, "field 'btnDeviceChangeOption' and method 'onClick'");
    target.btnDeviceChangeOption = Utils.castView(view, R.id.btn_device_change_option, "field 'btnDeviceChangeOption'", Button.class);
    btnDeviceChangeOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Device brand, model and parameter each have an EditText plus a RelativeLayout container,
    // both required in the layout.
    target.etDeviceBrand = Utils.findRequiredViewAsType(source, R.id.et_device_brand, "field 'etDeviceBrand'", EditText.class);
    target.rlDeviceBrand = Utils.findRequiredViewAsType(source, R.id.rl_device_brand, "field 'rlDeviceBrand'", RelativeLayout.class);
    target.etDeviceModel = Utils.findRequiredViewAsType(source, R.id.et_device_model, "field 'etDeviceModel'", EditText.class);
    target.rlDeviceModel = Utils.findRequiredViewAsType(source, R.id.rl_device_model, "field 'rlDeviceModel'", RelativeLayout.class);
    target.etDevicePara = Utils.findRequiredViewAsType(source, R.id.et_device_para, "field 'etDevicePara'", EditText.class);
    target.rlDevicePara = Utils.findRequiredViewAsType(source, R.id.rl_device_para, "field 'rlDevicePara'", RelativeLayout.class);
    target.llFaultSignature = Utils.findRequiredViewAsType(source, R.id.llFaultSignature, "field 'llFaultSignature'", LinearLayout.class);
    target.tvDeviceBrand = Utils.findRequiredViewAsType(source, R.id.tv_device_brand, "field 'tvDeviceBrand'", TextView.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.tvDevicePara = Utils.findRequiredViewAsType(source, R.id.tv_device_para, "field 'tvDevicePara'", TextView.class);
    target.llDeviceOption = Utils.findRequiredViewAsType(source, R.id.ll_device_option, "field 'llDeviceOption'", LinearLayout.class);
    target.tvAccompanyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_accompany_opinion, "field 'tvAccompanyOpinion'", TextView.class);
    // Second signature image, separate from ivFaultSignature; both forward to onClick and are told
    // apart only by their ids.
    view = Utils.findRequiredView(source, R.id.iv_singnature, "field 'ivSingnature' and method 'onClick'");
    target.ivSingnature = Utils.castView(view, R.id.iv_singnature, "field 'ivSingnature'", ImageView.class);
    ivSingnatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectNameText = Utils.findRequiredViewAsType(source, R.id.tvProjectNameText, "field 'tvProjectNameText'", TextView.class);
    target.tvDeviceBrandStart = Utils.findRequiredViewAsType(source, R.id.tv_device_brand_start, "field 'tvDeviceBrandStart'", TextView.class);
    target.tvDeviceModelStart = Utils.findRequiredViewAsType(source, R.id.tv_device_model_start, "field 'tvDeviceModelStart'", TextView.class);
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.ll_accompany, "field 'llAccompany'", LinearLayout.class);
    target.tvAccompanyTime = Utils.findRequiredViewAsType(source, R.id.tv_accompany_time, "field 'tvAccompanyTime'", TextView.class);
    // Same lookup, cast, store and forward pattern for the button with id btShowPdf.
    view = Utils.findRequiredView(source, R.id.btShowPdf, "field 'btShowPdf' and method 'onClick'");
    target.btShowPdf = Utils.castView(view, R.id.btShowPdf, "field 'btShowPdf'", Button.class);
    btShowPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names with underscores, such as ll_stars and rb_stars, are assigned exactly as
    // written; rb_stars must be a RatingBar or the cast fails.
    target.ll_stars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'll_stars'", LinearLayout.class);
    target.rb_stars = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'rb_stars'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_co_knowledge, "field 'btCoKnowledge' and method 'onClick'");
    target.btCoKnowledge = Utils.castView(view, R.id.bt_co_knowledge, "field 'btCoKnowledge'", Button.class);
    btCoKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only findRequiredView is used here, with no castView, because nothing on the fragment
    // receives this view; its description mentions just the method.
    view = Utils.findRequiredView(source, R.id.btnApplyMaterial, "method 'onClick'");
    btnApplyMaterialView = view;
    // This is the last listener attached; it still forwards to the same target.onClick, so every
    // click listener in this constructor ends in one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases all bindings; callable once, typically when the fragment's view is torn down, so the
   * fragment stops holding views and views stop holding the fragment.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the work below while the fragment
    // fields can still be reached through the copy.
    FaultDetailFragment target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that even if a later step throws, this binder will not try
    // to unbind again.
    this.target = null;

    // Every fragment field set by the constructor is set to null here, which lets the views be
    // garbage collected even if the fragment instance lives on.
    target.tvFaultDeviceName = null;
    target.tvFaultSystemName = null;
    target.tvFaultLevelName = null;
    target.btnFaultLevel = null;
    target.tvFaultContent = null;
    target.rvPicture = null;
    target.etFaultProcesse = null;
    target.rvAdd = null;
    target.btnOk = null;
    target.btnStop = null;
    target.btnAssociation = null;
    target.llFaultBottom = null;
    target.tvFaultClearSignature = null;
    target.ivFaultSignature = null;
    target.btnBaoYang = null;
    target.btnShouFei = null;
    target.btnQiTa = null;
    target.tvServiceType = null;
    target.llFaultService = null;
    target.tvFaultCancle = null;
    target.llFaultCancle = null;
    target.tvFaultCancleText = null;
    target.tvFaultOpinion = null;
    target.etFaultOpinion = null;
    target.llFaultOpinion = null;
    target.etFaultMaterial = null;
    target.llPicture = null;
    target.tvFaultReviewOpinion = null;
    target.etFaultReviewOpinion = null;
    target.llFaultReviewOpinion = null;
    target.etFaultReason = null;
    target.btnChangeDevice = null;
    target.btMyMaterialAdd = null;
    target.rlDecice = null;
    target.tvDeviceText = null;
    target.tvFaultProjectName = null;
    target.tvPretreatmentTime = null;
    target.rlPretreatmentTime = null;
    target.llFuWu = null;
    target.btnBaoXiu = null;
    target.rvWorkload = null;
    target.rvMyMaterial = null;
    target.tvFooterUname = null;
    target.rlWorkloadFooterUname = null;
    target.tvWorkloadFooterTime = null;
    target.rlWorkloadFooterTime = null;
    target.tvWorkloadFooterDuration = null;
    target.rlWorkloadFooterDuration = null;
    target.llWlOk = null;
    target.ivDelete = null;
    target.llWlDel = null;
    target.llWorkloadFooter = null;
    target.btWorkloadAdd = null;
    target.llWlfMain = null;
    target.btnDeviceChangeOption = null;
    target.etDeviceBrand = null;
    target.rlDeviceBrand = null;
    target.etDeviceModel = null;
    target.rlDeviceModel = null;
    target.etDevicePara = null;
    target.rlDevicePara = null;
    target.llFaultSignature = null;
    target.tvDeviceBrand = null;
    target.tvDeviceModel = null;
    target.tvDevicePara = null;
    target.llDeviceOption = null;
    target.tvAccompanyOpinion = null;
    target.ivSingnature = null;
    target.tvProjectNameText = null;
    target.tvDeviceBrandStart = null;
    target.tvDeviceModelStart = null;
    target.llAccompany = null;
    target.tvAccompanyTime = null;
    target.btShowPdf = null;
    target.ll_stars = null;
    target.rb_stars = null;
    target.tvScore = null;
    target.btCoKnowledge = null;

    // Each anonymous listener captured target, so leaving it attached would keep the fragment
    // reachable from the view; setting null removes that link.
    btnFaultLevelView.setOnClickListener(null);
    // The stored view reference is then dropped so this binder no longer keeps the view alive
    // either.
    btnFaultLevelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnAssociationView.setOnClickListener(null);
    btnAssociationView = null;
    ivFaultSignatureView.setOnClickListener(null);
    ivFaultSignatureView = null;
    btnBaoYangView.setOnClickListener(null);
    btnBaoYangView = null;
    btnShouFeiView.setOnClickListener(null);
    btnShouFeiView = null;
    btnQiTaView.setOnClickListener(null);
    btnQiTaView = null;
    btnChangeDeviceView.setOnClickListener(null);
    btnChangeDeviceView = null;
    btMyMaterialAddView.setOnClickListener(null);
    btMyMaterialAddView = null;
    btnBaoXiuView.setOnClickListener(null);
    btnBaoXiuView = null;
    llWlOkView.setOnClickListener(null);
    llWlOkView = null;
    llWlDelView.setOnClickListener(null);
    llWlDelView = null;
    btnDeviceChangeOptionView.setOnClickListener(null);
    btnDeviceChangeOptionView = null;
    ivSingnatureView.setOnClickListener(null);
    ivSingnatureView = null;
    btShowPdfView.setOnClickListener(null);
    btShowPdfView = null;
    btCoKnowledgeView.setOnClickListener(null);
    btCoKnowledgeView = null;
    // btnApplyMaterial is detached like the rest even though the fragment has no field for it;
    // skipping it would leave its listener holding the fragment.
    btnApplyMaterialView.setOnClickListener(null);
    btnApplyMaterialView = null;
  }
}
