/*
 * Connects CreateChangeOrderActivity to its layout. The constructor looks up each view by id under
 * the given root and stores it in the matching activity field. It also forwards clicks on six
 * views to the activity's onClick: the file checkbox, the save and submit buttons, and the
 * project, time and level rows. unbind reverses this by nulling the activity's view fields and
 * removing those six listeners, and it may run only once. The activity's onClick switch expects
 * exactly these ids to be the ones forwarded.
 */
package com.pelmelio.ops.mvp.ui.activity.changeorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

/**
 * <p>Description:新建审批Activity<br>
 */
public class CreateChangeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null and throws.
   */
  private CreateChangeOrderActivity target;

  /**
   * These six are kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View cbFileView;
  private View btCoSaveView;
  private View btCoSubmintView;
  private View rlCoProjectNameView;
  private View rlCoTimeView;
  private View rlLevelView;

  public CreateChangeOrderActivity_ViewBinding(CreateChangeOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateChangeOrderActivity_ViewBinding(final CreateChangeOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tvRightOne, "field 'tvRightOne'", TextView.class);
    target.rlRightOne = Utils.findRequiredViewAsType(source, R.id.rlRightOne, "field 'rlRightOne'", RelativeLayout.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.llTitleMain = Utils.findRequiredViewAsType(source, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
    target.tvProjectText = Utils.findRequiredViewAsType(source, R.id.tv_project_text, "field 'tvProjectText'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.etCoTitle = Utils.findRequiredViewAsType(source, R.id.et_co_title, "field 'etCoTitle'", EditText.class);
    target.etCoContent = Utils.findRequiredViewAsType(source, R.id.et_co_content, "field 'etCoContent'", EditText.class);
    target.rvChangerorder = Utils.findRequiredViewAsType(source, R.id.rv_changerorder, "field 'rvChangerorder'", RecyclerView.class);
    target.tvIsFile = Utils.findRequiredViewAsType(source, R.id.tv_is_file, "field 'tvIsFile'", TextView.class);
    // Clickable views are found once, cast into their field, kept for unbind, and given a listener
    // that passes the clicked view to target.onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.cb_file, "field 'cbFile' and method 'onClick'");
    target.cbFile = Utils.castView(view, R.id.cb_file, "field 'cbFile'", CheckBox.class);
    cbFileView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on save or submit
    // does not reach postChangeOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFileDesc = Utils.findRequiredViewAsType(source, R.id.tv_file_desc, "field 'tvFileDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_co_save, "field 'btCoSave' and method 'onClick'");
    target.btCoSave = Utils.castView(view, R.id.bt_co_save, "field 'btCoSave'", Button.class);
    btCoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_co_submint, "field 'btCoSubmint' and method 'onClick'");
    target.btCoSubmint = Utils.castView(view, R.id.bt_co_submint, "field 'btCoSubmint'", Button.class);
    btCoSubmintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_co_project_name, "field 'rlCoProjectName' and method 'onClick'");
    target.rlCoProjectName = Utils.castView(view, R.id.rl_co_project_name, "field 'rlCoProjectName'", RelativeLayout.class);
    rlCoProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tvTimeText'", TextView.class);
    target.tvTitleNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_number, "field 'tvTitleNumber'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_co_time, "field 'rlCoTime' and method 'onClick'");
    target.rlCoTime = Utils.castView(view, R.id.rl_co_time, "field 'rlCoTime'", RelativeLayout.class);
    rlCoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_level has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'onClick'");
    rlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateChangeOrderActivity target = this.target;
    // Refuses a second unbind instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, then every view field it received is nulled, so the activity
    // keeps no view references after unbinding.
    this.target = null;

    target.tvTitle = null;
    target.tvRightOne = null;
    target.rlRightOne = null;
    target.tbToolbar = null;
    target.llTitleMain = null;
    target.tvProjectText = null;
    target.tvProjectName = null;
    target.etCoTitle = null;
    target.etCoContent = null;
    target.rvChangerorder = null;
    target.tvIsFile = null;
    target.cbFile = null;
    target.tvFileDesc = null;
    target.btCoSave = null;
    target.btCoSubmint = null;
    target.rlCoProjectName = null;
    target.tvContentNumber = null;
    target.tvTime = null;
    target.tvTimeText = null;
    target.tvTitleNumber = null;
    target.tvLevelName = null;
    target.rlCoTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a path
    // back to the activity.
    cbFileView.setOnClickListener(null);
    cbFileView = null;
    btCoSaveView.setOnClickListener(null);
    btCoSaveView = null;
    btCoSubmintView.setOnClickListener(null);
    btCoSubmintView = null;
    rlCoProjectNameView.setOnClickListener(null);
    rlCoProjectNameView = null;
    rlCoTimeView.setOnClickListener(null);
    rlCoTimeView = null;
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
  }
}
