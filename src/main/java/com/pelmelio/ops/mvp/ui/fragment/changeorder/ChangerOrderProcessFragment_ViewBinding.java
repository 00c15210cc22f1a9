/*
 * Binds a single WebView from the fragment's layout to the fragment's field wvBookPlay and clears
 * it again on unbind, which throws if called twice.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class ChangerOrderProcessFragment_ViewBinding implements Unbinder {
  private ChangerOrderProcessFragment target;

  public ChangerOrderProcessFragment_ViewBinding(ChangerOrderProcessFragment target,
      View source) {
    this.target = target;

    // The layout must contain a WebView with id webview, or construction throws.
    target.wvBookPlay = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wvBookPlay'", WebView.class);
  }

  @Override
  public void unbind() {
    ChangerOrderProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvBookPlay = null;
  }
}
