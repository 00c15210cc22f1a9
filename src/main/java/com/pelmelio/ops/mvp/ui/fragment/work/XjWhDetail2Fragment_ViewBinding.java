/*
 * Binds XjWhDetail2Fragment's view fields to views found by id under a given root, and releases
 * them again. The constructor looks up each id in source and casts the view to the field's type;
 * ButterKnife's required lookup fails with a message naming the field when a view is missing or
 * has another type. unbind clears the same fields and may run only once for each binding.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.widget.CustomScrollView;

public class XjWhDetail2Fragment_ViewBinding implements Unbinder {
  private XjWhDetail2Fragment target;

  public XjWhDetail2Fragment_ViewBinding(XjWhDetail2Fragment target, View source) {
    this.target = target;

    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.etSuggest, "field 'etSuggest'", EditText.class);
    target.tvSuggestText = Utils.findRequiredViewAsType(source, R.id.tvSuggestText, "field 'tvSuggestText'", TextView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.llSuggest, "field 'llSuggest'", LinearLayout.class);
    // Here the field name webview_ and the id webview differ, so both must be changed together if
    // either is renamed.
    target.webview_ = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview_'", WebView.class);
    target.llOtherAll = Utils.findRequiredViewAsType(source, R.id.llOtherAll, "field 'llOtherAll'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.rvWorkload = Utils.findRequiredViewAsType(source, R.id.rv_workload, "field 'rvWorkload'", RecyclerView.class);
    target.ll_stars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'll_stars'", LinearLayout.class);
    target.rbStars = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'rbStars'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvSuggestSize = Utils.findRequiredViewAsType(source, R.id.tvSuggestSize, "field 'tvSuggestSize'", TextView.class);
    target.rvBt = Utils.findRequiredViewAsType(source, R.id.rv_bt, "field 'rvBt'", RecyclerView.class);
    target.rlSuggest = Utils.findRequiredViewAsType(source, R.id.rlSuggest, "field 'rlSuggest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XjWhDetail2Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding holds nothing of the fragment after
    // unbinding.
    this.target = null;

    // Nulling every view field lets the views be released while the fragment object itself may
    // live on.
    target.etSuggest = null;
    target.tvSuggestText = null;
    target.llSuggest = null;
    target.webview_ = null;
    target.llOtherAll = null;
    target.scrollView = null;
    target.rvWorkload = null;
    target.ll_stars = null;
    target.rbStars = null;
    target.tvScore = null;
    target.tvSuggestSize = null;
    target.rvBt = null;
    target.rlSuggest = null;
  }
}
