/*
 * Binds the views of a CtnDetailFragment's layout to the fragment's fields and wires their clicks,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by resource id in
 * source and assigns it to the matching target field. For seventeen of those views it also
 * installs a debounced listener that forwards to target.onClick. It keeps its own references to
 * those clickable views so that unbind can detach the listeners later. unbind may succeed only
 * once; after it, every bound field on the fragment and every stored view reference here is null.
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

public class CtnDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so null here means the bindings
   * have already been released.
   */
  private CtnDetailFragment target;

  /**
   * Each of these View fields holds the same object as the matching clickable field on target.
   * They are kept separately because unbind nulls the target fields before it removes the
   * listeners, and it still needs a reference to each view at that point.
   */
  private View ivFaultSignatureView;
  private View btCtnOkView;
  private View btnStopView;
  private View llCtnStartTimeView;
  private View llCtnEndTimeView;
  private View btnBaoXiuView;
  private View btnBaoYangView;
  private View btnShouFeiView;
  private View btnQiTaView;
  private View btModifyTimeView;
  private View btAllShowView;
  private View llWlOkView;
  private View llWlDelView;
  private View ivSingnatureView;
  private View btShowPdfView;
  private View btCoKnowledgeView;
  private View btMyMaterialAddView;

  /**
   * source must be a view hierarchy that contains every id used below. Each lookup is required, so
   * a missing id, or a view of another type, throws IllegalStateException with a message that
   * includes the description string. If an exception is thrown partway through, the fields
   * assigned before that point stay set on target.
   */
  public CtnDetailFragment_ViewBinding(final CtnDetailFragment target, View source) {
    this.target = target;

    // The third argument is used only to build the error message when the lookup or the type check
    // fails; it has no effect on binding.
    target.tvCtnProjectName = Utils.findRequiredViewAsType(source, R.id.tvCtnProjectName, "field 'tvCtnProjectName'", TextView.class);
    target.tvCtnStartTime = Utils.findRequiredViewAsType(source, R.id.tvCtnStartTime, "field 'tvCtnStartTime'", TextView.class);
    target.tvCstZhi = Utils.findRequiredViewAsType(source, R.id.tv_cst_zhi, "field 'tvCstZhi'", TextView.class);
    target.tvCtnEndTime = Utils.findRequiredViewAsType(source, R.id.tvCtnEndTime, "field 'tvCtnEndTime'", TextView.class);
    target.etCtnProcess = Utils.findRequiredViewAsType(source, R.id.etCtnProcess, "field 'etCtnProcess'", EditText.class);
    target.etCtnMaterial = Utils.findRequiredViewAsType(source, R.id.etCtnMaterial, "field 'etCtnMaterial'", EditText.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    target.llPictureMain = Utils.findRequiredViewAsType(source, R.id.llPictureMain, "field 'llPictureMain'", LinearLayout.class);
    target.tvFaultClearSignature = Utils.findRequiredViewAsType(source, R.id.tvFaultClearSignature, "field 'tvFaultClearSignature'", TextView.class);
    // Clickable views are looked up once as plain Views and then cast, so one lookup serves both
    // the typed field and the listener. The description names both the field and the method
    // because the view is needed for both.
    View view = Utils.findRequiredView(source, R.id.ivFaultSignature, "field 'ivFaultSignature' and method 'onClick'");
    target.ivFaultSignature = Utils.castView(view, R.id.ivFaultSignature, "field 'ivFaultSignature'", ImageView.class);
    ivFaultSignatureView = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick with the clicked view as its
        // argument. The fragment has to tell the sources apart from that view, for example by its
        // id. DebouncingOnClickListener calls doClick only when a click is not suppressed, so a
        // rapid burst of taps yields one call rather than several.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCtnOk, "field 'btCtnOk' and method 'onClick'");
    target.btCtnOk = Utils.castView(view, R.id.btCtnOk, "field 'btCtnOk'", Button.class);
    btCtnOkView = view;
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
    // Views with no listener are not copied into a field of this class, because unbind only has to
    // null the target field for them.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.etCtnOpinion = Utils.findRequiredViewAsType(source, R.id.etCtnOpinion, "field 'etCtnOpinion'", EditText.class);
    target.llCtnOpinion = Utils.findRequiredViewAsType(source, R.id.llCtnOpinion, "field 'llCtnOpinion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCtnStartTime, "field 'llCtnStartTime' and method 'onClick'");
    target.llCtnStartTime = Utils.castView(view, R.id.llCtnStartTime, "field 'llCtnStartTime'", LinearLayout.class);
    llCtnStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCtnEndTime, "field 'llCtnEndTime' and method 'onClick'");
    target.llCtnEndTime = Utils.castView(view, R.id.llCtnEndTime, "field 'llCtnEndTime'", LinearLayout.class);
    llCtnEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCtnContent = Utils.findRequiredViewAsType(source, R.id.etCtnContent, "field 'etCtnContent'", EditText.class);
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.llProcess, "field 'llProcess'", LinearLayout.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.llMaterial, "field 'llMaterial'", LinearLayout.class);
    target.llFuWu = Utils.findRequiredViewAsType(source, R.id.llFuWu, "field 'llFuWu'", LinearLayout.class);
    // The next six clickable buttons follow the same three-step pattern: find, cast and store,
    // then attach a listener. Adding another one also needs a new View field above and the
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.btnBaoXiu, "field 'btnBaoXiu' and method 'onClick'");
    target.btnBaoXiu = Utils.castView(view, R.id.btnBaoXiu, "field 'btnBaoXiu'", Button.class);
    btnBaoXiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btModifyTime, "field 'btModifyTime' and method 'onClick'");
    target.btModifyTime = Utils.castView(view, R.id.btModifyTime, "field 'btModifyTime'", Button.class);
    btModifyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAllShow, "field 'btAllShow' and method 'onClick'");
    target.btAllShow = Utils.castView(view, R.id.btAllShow, "field 'btAllShow'", Button.class);
    btAllShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Some resource ids use snake_case while the fields use camelCase. The link between the two
    // exists only in these calls, so renaming an id in the layout means editing the R.id reference
    // here.
    target.rvWorkload = Utils.findRequiredViewAsType(source, R.id.rv_workload, "field 'rvWorkload'", RecyclerView.class);
    target.llCtnSignature = Utils.findRequiredViewAsType(source, R.id.llCtnSignature, "field 'llCtnSignature'", LinearLayout.class);
    target.tvFooterUname = Utils.findRequiredViewAsType(source, R.id.tv_footer_uname, "field 'tvFooterUname'", TextView.class);
    target.rlWorkloadFooterUname = Utils.findRequiredViewAsType(source, R.id.rl_workload_footer_uname, "field 'rlWorkloadFooterUname'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llWorkloadFooter = Utils.findRequiredViewAsType(source, R.id.ll_workload_footer, "field 'llWorkloadFooter'", LinearLayout.class);
    target.btWorkloadAdd = Utils.findRequiredViewAsType(source, R.id.bt_workload_add, "field 'btWorkloadAdd'", Button.class);
    target.tvWorkloadFooterTime = Utils.findRequiredViewAsType(source, R.id.tv_workload_footer_time, "field 'tvWorkloadFooterTime'", TextView.class);
    target.rlWorkloadFooterTime = Utils.findRequiredViewAsType(source, R.id.rl_workload_footer_time, "field 'rlWorkloadFooterTime'", RelativeLayout.class);
    target.tvWorkloadFooterDuration = Utils.findRequiredViewAsType(source, R.id.tv_workload_footer_duration, "field 'tvWorkloadFooterDuration'", TextView.class);
    target.rlWorkloadFooterDuration = Utils.findRequiredViewAsType(source, R.id.rl_workload_footer_duration, "field 'rlWorkloadFooterDuration'", RelativeLayout.class);
    target.llWlfMain = Utils.findRequiredViewAsType(source, R.id.ll_wlf_main, "field 'llWlfMain'", LinearLayout.class);
    // A LinearLayout is used as a click target here. Any View accepts a click listener, and
    // castView only checks that the found view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_wl_ok, "field 'llWlOk' and method 'onClick'");
    target.llWlOk = Utils.castView(view, R.id.ll_wl_ok, "field 'llWlOk'", LinearLayout.class);
    llWlOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wl_del, "field 'llWlDel' and method 'onClick'");
    target.llWlDel = Utils.castView(view, R.id.ll_wl_del, "field 'llWlDel'", LinearLayout.class);
    llWlDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCtnCheckOpinion = Utils.findRequiredViewAsType(source, R.id.etCtnCheckOpinion, "field 'etCtnCheckOpinion'", EditText.class);
    target.llCtnCheckOpinion = Utils.findRequiredViewAsType(source, R.id.llCtnCheckOpinion, "field 'llCtnCheckOpinion'", LinearLayout.class);
    target.tvAccompanyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_accompany_opinion, "field 'tvAccompanyOpinion'", TextView.class);
    // The id, the field and the description all use the spelling "singnature". The id must match
    // the layout exactly as written, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.iv_singnature, "field 'ivSingnature' and method 'onClick'");
    target.ivSingnature = Utils.castView(view, R.id.iv_singnature, "field 'ivSingnature'", ImageView.class);
    ivSingnatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.ll_accompany, "field 'llAccompany'", LinearLayout.class);
    target.tvAccompanyTime = Utils.findRequiredViewAsType(source, R.id.tv_accompany_time, "field 'tvAccompanyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btShowPdf, "field 'btShowPdf' and method 'onClick'");
    target.btShowPdf = Utils.castView(view, R.id.btShowPdf, "field 'btShowPdf'", Button.class);
    btShowPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_stars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'll_stars'", LinearLayout.class);
    target.llMyMaterial = Utils.findRequiredViewAsType(source, R.id.ll_my_material, "field 'llMyMaterial'", LinearLayout.class);
    // The view found under rb_stars must be a RatingBar, or the typed lookup throws.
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
    target.rvMyMaterial = Utils.findRequiredViewAsType(source, R.id.rv_my_material, "field 'rvMyMaterial'", RecyclerView.class);
    // This is the last clickable binding. Its stored reference is the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.bt_my_material_add, "field 'btMyMaterialAdd' and method 'onClick'");
    target.btMyMaterialAdd = Utils.castView(view, R.id.bt_my_material_add, "field 'btMyMaterialAdd'", Button.class);
    btMyMaterialAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work. A second call therefore
    // hits the null check and throws, even if an earlier call failed partway through its clearing
    // steps.
    CtnDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's references to its views, so a fragment that
    // outlives its view does not keep the old hierarchy alive. Any fragment code that reads these
    // fields after unbind gets null.
    target.tvCtnProjectName = null;
    target.tvCtnStartTime = null;
    target.tvCstZhi = null;
    target.tvCtnEndTime = null;
    target.etCtnProcess = null;
    target.etCtnMaterial = null;
    target.rvAdd = null;
    target.llPictureMain = null;
    target.tvFaultClearSignature = null;
    target.ivFaultSignature = null;
    target.btCtnOk = null;
    target.btnStop = null;
    target.rvPicture = null;
    target.llPicture = null;
    target.etCtnOpinion = null;
    target.llCtnOpinion = null;
    target.llCtnStartTime = null;
    target.llCtnEndTime = null;
    target.etCtnContent = null;
    target.llProcess = null;
    target.llMaterial = null;
    target.llFuWu = null;
    target.btnBaoXiu = null;
    target.btnBaoYang = null;
    target.btnShouFei = null;
    target.btnQiTa = null;
    target.btModifyTime = null;
    target.btAllShow = null;
    target.rvWorkload = null;
    target.llCtnSignature = null;
    target.tvFooterUname = null;
    target.rlWorkloadFooterUname = null;
    target.ivDelete = null;
    target.llWorkloadFooter = null;
    target.btWorkloadAdd = null;
    target.tvWorkloadFooterTime = null;
    target.rlWorkloadFooterTime = null;
    target.tvWorkloadFooterDuration = null;
    target.rlWorkloadFooterDuration = null;
    target.llWlfMain = null;
    target.llWlOk = null;
    target.llWlDel = null;
    target.etCtnCheckOpinion = null;
    target.llCtnCheckOpinion = null;
    target.tvAccompanyOpinion = null;
    target.ivSingnature = null;
    target.llAccompany = null;
    target.tvAccompanyTime = null;
    target.btShowPdf = null;
    target.ll_stars = null;
    target.llMyMaterial = null;
    target.rb_stars = null;
    target.tvScore = null;
    target.btCoKnowledge = null;
    target.rvMyMaterial = null;
    target.btMyMaterialAdd = null;

    // Clearing each listener removes the reference from the view back to the fragment held by the
    // listener's captured target. The stored View fields are used here because the matching target
    // fields were already nulled above.
    ivFaultSignatureView.setOnClickListener(null);
    ivFaultSignatureView = null;
    btCtnOkView.setOnClickListener(null);
    btCtnOkView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    llCtnStartTimeView.setOnClickListener(null);
    llCtnStartTimeView = null;
    llCtnEndTimeView.setOnClickListener(null);
    llCtnEndTimeView = null;
    btnBaoXiuView.setOnClickListener(null);
    btnBaoXiuView = null;
    btnBaoYangView.setOnClickListener(null);
    btnBaoYangView = null;
    btnShouFeiView.setOnClickListener(null);
    btnShouFeiView = null;
    btnQiTaView.setOnClickListener(null);
    btnQiTaView = null;
    btModifyTimeView.setOnClickListener(null);
    btModifyTimeView = null;
    btAllShowView.setOnClickListener(null);
    btAllShowView = null;
    llWlOkView.setOnClickListener(null);
    llWlOkView = null;
    llWlDelView.setOnClickListener(null);
    llWlDelView = null;
    ivSingnatureView.setOnClickListener(null);
    ivSingnatureView = null;
    btShowPdfView.setOnClickListener(null);
    btShowPdfView = null;
    btCoKnowledgeView.setOnClickListener(null);
    btCoKnowledgeView = null;
    // Every view that received a listener in the constructor needs the same pair of lines in this
    // block. A view left out would keep its listener, and with it the fragment.
    btMyMaterialAddView.setOnClickListener(null);
    btMyMaterialAddView = null;
  }
}
