/*
 * Binds the views of the ArchiveOptionActivity layout to the activity's fields with Butter Knife,
 * and sends clicks on six of them to the activity's single onClick(View) method. The constructor
 * looks up every required view under a root view and assigns each one to a target field. For each
 * clickable view it also keeps a reference here, so that unbind can detach the listener later.
 * unbind may run only once; after it, every bound field on the activity is null and no bound view
 * calls back into it.
 */
package com.pelmelio.ops.mvp.ui.activity.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ArchiveOptionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private ArchiveOptionActivity target;

  /**
   * Each view* field holds a clickable view only so that unbind can remove its listener. The
   * activity's own field for that view is cleared separately.
   */
  private View viewRlArchiveType;

  private View viewTvArchiveProblem;

  private View viewTvArchiveProblemReset;

  private View viewRlArchiveContract;

  private View viewRlArchiveCycles;

  private View viewBtnOk;

  @UiThread
  public ArchiveOptionActivity_ViewBinding(ArchiveOptionActivity target) {
    // With no root given, the lookup starts at the window's decor view, so every id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchiveOptionActivity_ViewBinding(final ArchiveOptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.tvArchiveType = Utils.findRequiredViewAsType(source, R.id.tv_archive_type, "field 'tvArchiveType'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    // Clickable views are first found untyped, so the same View object can be stored here, cast
    // for the activity's field, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_archive_type, "field 'rlArchiveType' and method 'onClick'");
    target.rlArchiveType = Utils.castView(view, R.id.rl_archive_type, "field 'rlArchiveType'", RelativeLayout.class);
    viewRlArchiveType = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap reaches onClick once. All six
    // listeners pass the tapped view, so onClick must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etArchiveMoney = Utils.findRequiredViewAsType(source, R.id.et_archive_money, "field 'etArchiveMoney'", EditText.class);
    target.llArchiveCycles = Utils.findRequiredViewAsType(source, R.id.ll_archive_cycles, "field 'llArchiveCycles'", LinearLayout.class);
    target.llArchiveMoney = Utils.findRequiredViewAsType(source, R.id.ll_archive_money, "field 'llArchiveMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_archive_problem, "field 'tvArchiveProblem' and method 'onClick'");
    target.tvArchiveProblem = Utils.castView(view, R.id.tv_archive_problem, "field 'tvArchiveProblem'", TextView.class);
    viewTvArchiveProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_archive_problem_reset, "field 'tvArchiveProblemReset' and method 'onClick'");
    target.tvArchiveProblemReset = Utils.castView(view, R.id.tv_archive_problem_reset, "field 'tvArchiveProblemReset'", TextView.class);
    viewTvArchiveProblemReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArchiveProblemContent = Utils.findRequiredViewAsType(source, R.id.tv_archive_problem_content, "field 'tvArchiveProblemContent'", TextView.class);
    target.tvArchiveContract = Utils.findRequiredViewAsType(source, R.id.tv_archive_contract, "field 'tvArchiveContract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_archive_contract, "field 'rlArchiveContract' and method 'onClick'");
    target.rlArchiveContract = Utils.castView(view, R.id.rl_archive_contract, "field 'rlArchiveContract'", RelativeLayout.class);
    viewRlArchiveContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArchiveCycles = Utils.findRequiredViewAsType(source, R.id.tv_archive_cycles, "field 'tvArchiveCycles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_archive_cycles, "field 'rlArchiveCycles' and method 'onClick'");
    target.rlArchiveCycles = Utils.castView(view, R.id.rl_archive_cycles, "field 'rlArchiveCycles'", RelativeLayout.class);
    viewRlArchiveCycles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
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
    // The target is read into a local and the field is nulled before anything is cleared. A
    // repeated call then hits the null check and throws instead of touching the views again.
    ArchiveOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity is cleared here, one for one with the
    // assignments above.
    target.tvTitle = null;
    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tbToolbar = null;
    target.llTitleMain = null;
    target.tvArchiveType = null;
    target.ivArrow1 = null;
    target.rlArchiveType = null;
    target.etArchiveMoney = null;
    target.llArchiveCycles = null;
    target.llArchiveMoney = null;
    target.tvArchiveProblem = null;
    target.tvArchiveProblemReset = null;
    target.tvArchiveProblemContent = null;
    target.tvArchiveContract = null;
    target.rlArchiveContract = null;
    target.tvArchiveCycles = null;
    target.rlArchiveCycles = null;
    target.btnOk = null;

    // Listeners are removed before the view references are dropped. Each anonymous listener
    // captures the activity, so a view still holding one would keep the activity reachable.
    viewRlArchiveType.setOnClickListener(null);
    viewRlArchiveType = null;
    viewTvArchiveProblem.setOnClickListener(null);
    viewTvArchiveProblem = null;
    viewTvArchiveProblemReset.setOnClickListener(null);
    viewTvArchiveProblemReset = null;
    viewRlArchiveContract.setOnClickListener(null);
    viewRlArchiveContract = null;
    viewRlArchiveCycles.setOnClickListener(null);
    viewRlArchiveCycles = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
