/*
 * Binds the views of CtnDetail2Fragment's layout into the fragment's fields by id and routes
 * clicks on the signature image and the start and end time rows to the fragment's onClick. The
 * constructor does all lookups against the inflated root, and unbind later clears every field and
 * detaches the three listeners. unbind may run only once, since it throws when the bindings are
 * already cleared.
 */
package com.pelmelio.ops.mvp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

/**
 * 工单详情
 */
public class CtnDetail2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private CtnDetail2Fragment target;

  /**
   * The view bound to R.id.iv_singnature, kept so unbind can remove its click listener.
   */
  private View view2131296782;

  /**
   * The view bound to R.id.llCtnStartTime, kept only so unbind can remove its listener.
   */
  private View view2131296839;

  /**
   * The view bound to R.id.llCtnEndTime, kept only so unbind can remove its listener.
   */
  private View view2131296836;

  @UiThread
  public CtnDetail2Fragment_ViewBinding(final CtnDetail2Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is not in
    // the layout or the view has the wrong type.
    target.tvCtnProjectName = Utils.findRequiredViewAsType(source, R.id.tvCtnProjectName, "field 'tvCtnProjectName'", TextView.class);
    target.tvCtnStartTime = Utils.findRequiredViewAsType(source, R.id.tvCtnStartTime, "field 'tvCtnStartTime'", TextView.class);
    target.tvCtnEndTime = Utils.findRequiredViewAsType(source, R.id.tvCtnEndTime, "field 'tvCtnEndTime'", TextView.class);
    target.etCtnContent = Utils.findRequiredViewAsType(source, R.id.etCtnContent, "field 'etCtnContent'", EditText.class);
    target.etCtnMaterial = Utils.findRequiredViewAsType(source, R.id.etCtnMaterial, "field 'etCtnMaterial'", EditText.class);
    target.etCtnCheckOpinion = Utils.findRequiredViewAsType(source, R.id.etCtnCheckOpinion, "field 'etCtnCheckOpinion'", EditText.class);
    target.etCtnOpinion = Utils.findRequiredViewAsType(source, R.id.etCtnOpinion, "field 'etCtnOpinion'", EditText.class);
    target.etCtnProcess = Utils.findRequiredViewAsType(source, R.id.etCtnProcess, "field 'etCtnProcess'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
    target.rb_stars = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'rb_stars'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.recyclerViewServiceType = Utils.findRequiredViewAsType(source, R.id.recyclerViewServiceType, "field 'recyclerViewServiceType'", RecyclerView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.llOtherMain = Utils.findRequiredViewAsType(source, R.id.llOtherMain, "field 'llOtherMain'", LinearLayoutCompat.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    target.llPictureMain = Utils.findRequiredViewAsType(source, R.id.llPictureMain, "field 'llPictureMain'", LinearLayout.class);
    target.rvBt = Utils.findRequiredViewAsType(source, R.id.rv_bt, "field 'rvBt'", RecyclerView.class);
    target.llFuWu = Utils.findRequiredViewAsType(source, R.id.llFuWu, "field 'llFuWu'", LinearLayout.class);
    target.tvAccompanyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_accompany_opinion, "field 'tvAccompanyOpinion'", TextView.class);
    target.tvCtnProcessSize = Utils.findRequiredViewAsType(source, R.id.tvCtnProcessSize, "field 'tvCtnProcessSize'", TextView.class);
    target.tvCtnMaterialSize = Utils.findRequiredViewAsType(source, R.id.tvCtnMaterialSize, "field 'tvCtnMaterialSize'", TextView.class);
    target.tvCtnCheckOpinionSize = Utils.findRequiredViewAsType(source, R.id.tvCtnCheckOpinionSize, "field 'tvCtnCheckOpinionSize'", TextView.class);
    target.tvCtnOpinionSize = Utils.findRequiredViewAsType(source, R.id.tvCtnOpinionSize, "field 'tvCtnOpinionSize'", TextView.class);
    target.tvAccompanyTime = Utils.findRequiredViewAsType(source, R.id.tv_accompany_time, "field 'tvAccompanyTime'", TextView.class);
    target.tvCtnContentSize = Utils.findRequiredViewAsType(source, R.id.tvCtnContentSize, "field 'tvCtnContentSize'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast, with a description naming both uses.
    view = Utils.findRequiredView(source, R.id.iv_singnature, "field 'ivSingnature' and method 'onClick'");
    target.ivSingnature = Utils.castView(view, R.id.iv_singnature, "field 'ivSingnature'", ImageView.class);
    view2131296782 = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before forwarding one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share target.onClick, which receives the clicked view to tell
        // them apart.
        target.onClick(p0);
      }
    });
    target.rvWorkload = Utils.findRequiredViewAsType(source, R.id.rv_workload, "field 'rvWorkload'", RecyclerView.class);
    target.rvMyMaterial = Utils.findRequiredViewAsType(source, R.id.rv_my_material, "field 'rvMyMaterial'", RecyclerView.class);
    target.llCtnCheckOpinion = Utils.findRequiredViewAsType(source, R.id.llCtnCheckOpinion, "field 'llCtnCheckOpinion'", LinearLayout.class);
    target.llCtnOpinion = Utils.findRequiredViewAsType(source, R.id.llCtnOpinion, "field 'llCtnOpinion'", LinearLayout.class);
    target.ll_stars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'll_stars'", LinearLayout.class);
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.ll_accompany, "field 'llAccompany'", LinearLayout.class);
    // The start and end time rows have no fields in the fragment; they are bound only for their
    // click listeners.
    view = Utils.findRequiredView(source, R.id.llCtnStartTime, "method 'onClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCtnEndTime, "method 'onClick'");
    view2131296836 = view;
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
    // The target is read and cleared before any field is touched, so a second call hits the
    // exception instead of nulling fields twice.
    CtnDetail2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view tree.
    target.tvCtnProjectName = null;
    target.tvCtnStartTime = null;
    target.tvCtnEndTime = null;
    target.etCtnContent = null;
    target.etCtnMaterial = null;
    target.etCtnCheckOpinion = null;
    target.etCtnOpinion = null;
    target.etCtnProcess = null;
    target.rvPicture = null;
    target.rb_stars = null;
    target.tvScore = null;
    target.recyclerViewServiceType = null;
    target.llPicture = null;
    target.llOtherMain = null;
    target.rvAdd = null;
    target.llPictureMain = null;
    target.rvBt = null;
    target.llFuWu = null;
    target.tvAccompanyOpinion = null;
    target.tvCtnProcessSize = null;
    target.tvCtnMaterialSize = null;
    target.tvCtnCheckOpinionSize = null;
    target.tvCtnOpinionSize = null;
    target.tvAccompanyTime = null;
    target.tvCtnContentSize = null;
    target.ivSingnature = null;
    target.rvWorkload = null;
    target.rvMyMaterial = null;
    target.llCtnCheckOpinion = null;
    target.llCtnOpinion = null;
    target.ll_stars = null;
    target.llAccompany = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // fragment.
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}
