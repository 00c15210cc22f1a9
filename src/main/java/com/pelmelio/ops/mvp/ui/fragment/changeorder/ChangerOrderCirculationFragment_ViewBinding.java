/*
 * ButterKnife binding for ChangerOrderCirculationFragment: the constructor finds the RecyclerView
 * by id in the inflated view and assigns it to rvCoCircula, and unbind clears the field and the
 * target so the view is not held.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class ChangerOrderCirculationFragment_ViewBinding implements Unbinder {
  private ChangerOrderCirculationFragment target;

  @UiThread
  public ChangerOrderCirculationFragment_ViewBinding(ChangerOrderCirculationFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rvCoCircula = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvCoCircula'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangerOrderCirculationFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoCircula = null;
  }
}
