/*
 * Binds layout views to the fields of a ConstructionDetailActivity by id and later clears them.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root view it is given. Every lookup is required: a missing id or a view of the
 * wrong type fails in the constructor, and the error names the quoted field. unbind nulls each
 * field that was set and may run only once per binding.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class ConstructionDetailActivity_ViewBinding implements Unbinder {
  private ConstructionDetailActivity target;

  public ConstructionDetailActivity_ViewBinding(ConstructionDetailActivity target) {
    // Searches the decor view, so the activity's content view must already be set; otherwise the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionDetailActivity_ViewBinding(ConstructionDetailActivity target, View source) {
    this.target = target;

    // Each call pairs an R.id with a field and casts the view to the given class. The quoted text
    // is used only in the error message when the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.tvCtnProjectName = Utils.findRequiredViewAsType(source, R.id.tvCtnProjectName, "field 'tvCtnProjectName'", TextView.class);
    target.tvCtnStartTime = Utils.findRequiredViewAsType(source, R.id.tvCtnStartTime, "field 'tvCtnStartTime'", TextView.class);
    target.tvCstZhi = Utils.findRequiredViewAsType(source, R.id.tv_cst_zhi, "field 'tvCstZhi'", TextView.class);
    target.tvCtnEndTime = Utils.findRequiredViewAsType(source, R.id.tvCtnEndTime, "field 'tvCtnEndTime'", TextView.class);
    target.tvCtnContent = Utils.findRequiredViewAsType(source, R.id.tvCtnContent, "field 'tvCtnContent'", TextView.class);
    target.etCtnProcess = Utils.findRequiredViewAsType(source, R.id.etCtnProcess, "field 'etCtnProcess'", EditText.class);
    target.etCtnMaterial = Utils.findRequiredViewAsType(source, R.id.etCtnMaterial, "field 'etCtnMaterial'", EditText.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rvAdd, "field 'rvAdd'", RecyclerView.class);
    target.btCtnOk = Utils.findRequiredViewAsType(source, R.id.btCtnOk, "field 'btCtnOk'", Button.class);
    target.tvFaultClearSignature = Utils.findRequiredViewAsType(source, R.id.tvFaultClearSignature, "field 'tvFaultClearSignature'", TextView.class);
    target.ivFaultSignature = Utils.findRequiredViewAsType(source, R.id.ivFaultSignature, "field 'ivFaultSignature'", ImageView.class);
    target.llCtnSignature = Utils.findRequiredViewAsType(source, R.id.llCtnSignature, "field 'llCtnSignature'", LinearLayout.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btnStop, "field 'btnStop'", Button.class);
    target.llPictureMain = Utils.findRequiredViewAsType(source, R.id.llPictureMain, "field 'llPictureMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConstructionDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException. The local copy is
    // still used to null the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected while the activity object lives on.
    // After this, any use of these fields in the activity throws NullPointerException.
    target.tvTitle = null;
    target.tbToolbar = null;
    target.tvCtnProjectName = null;
    target.tvCtnStartTime = null;
    target.tvCstZhi = null;
    target.tvCtnEndTime = null;
    target.tvCtnContent = null;
    target.etCtnProcess = null;
    target.etCtnMaterial = null;
    target.rvAdd = null;
    target.btCtnOk = null;
    target.tvFaultClearSignature = null;
    target.ivFaultSignature = null;
    target.llCtnSignature = null;
    target.btnStop = null;
    target.llPictureMain = null;
  }
}
