/*
 * Binds a fragment's layout views to the fragment's fields and routes clicks on ten of those views
 * to a single handler. The constructor looks each view up by resource id under the given root view
 * and writes it into the matching field of the target. For clickable views it also keeps the view
 * here and installs a debouncing listener that calls target.onViewClicked with the clicked view.
 * unbind reverses all of it: it nulls every target field, detaches each listener and drops the
 * kept views. Construction happens once per inflated layout, and unbind may run at most once
 * afterwards, since a second call throws.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

/**
 * Implements Unbinder so the caller can hold one handle and release all bindings with a single
 * unbind call.
 */
public class ChangerOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private ChangerOrderDetailFragment target;

  /**
   * Each of these ten fields keeps the raw view that received a click listener, so unbind can
   * still detach the listener after the target's own fields have been nulled.
   */
  private View btCoOkView;
  private View btCoNoView;
  private View btCoCancelView;
  private View cbFileView;
  private View rlLevelView;
  private View rlCoAssignUserView;
  private View rlCoChangedTimeView;
  private View btCoProblemView;
  private View btCoKnowledgeView;
  private View btCoLevelView;

  /**
   * Every id looked up here must exist under source, otherwise the lookup throws
   * IllegalStateException and binding stops partway; the quoted description strings only name the
   * field or method in that error message. target is final because each anonymous listener below
   * captures it.
   */
  public ChangerOrderDetailFragment_ViewBinding(final ChangerOrderDetailFragment target,
      View source) {
    this.target = target;

    target.tvCoProName = Utils.findRequiredViewAsType(source, R.id.tv_co_pro_name, "field 'tvCoProName'", TextView.class);
    target.tvCoProTime = Utils.findRequiredViewAsType(source, R.id.tv_co_pro_time, "field 'tvCoProTime'", TextView.class);
    target.etCoProTitle = Utils.findRequiredViewAsType(source, R.id.et_co_pro_title, "field 'etCoProTitle'", EditText.class);
    target.etCoProContent = Utils.findRequiredViewAsType(source, R.id.et_co_pro_content, "field 'etCoProContent'", EditText.class);
    target.rvCoMajorList = Utils.findRequiredViewAsType(source, R.id.rv_co_major_list, "field 'rvCoMajorList'", RecyclerView.class);
    target.tvCoFileText = Utils.findRequiredViewAsType(source, R.id.tv_co_file_text, "field 'tvCoFileText'", TextView.class);
    target.tvCoFileNo = Utils.findRequiredViewAsType(source, R.id.tv_co_file_no, "field 'tvCoFileNo'", TextView.class);
    target.rvCoFileList = Utils.findRequiredViewAsType(source, R.id.rv_co_file_list, "field 'rvCoFileList'", RecyclerView.class);
    target.tvCoMajorCheckText = Utils.findRequiredViewAsType(source, R.id.tv_co_major_check_text, "field 'tvCoMajorCheckText'", TextView.class);
    target.rvCoMajorCheckList = Utils.findRequiredViewAsType(source, R.id.rv_co_major_check_list, "field 'rvCoMajorCheckList'", RecyclerView.class);
    target.etCoComments = Utils.findRequiredViewAsType(source, R.id.et_co_comments, "field 'etCoComments'", EditText.class);

    // Clickable views are first found as plain View so the same reference can both be cast into
    // the typed field and be given the listener.
    View view = Utils.findRequiredView(source, R.id.bt_co_ok, "field 'btCoOk' and method 'onViewClicked'");

    // castView checks the type of the view already found rather than searching again; a view with
    // id bt_co_ok that is not a Button makes it throw.
    target.btCoOk = Utils.castView(view, R.id.bt_co_ok, "field 'btCoOk'", Button.class);
    btCoOkView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being let
    // through, so a rapid double tap yields one onViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_co_no, "field 'btCoNo' and method 'onViewClicked'");

    target.btCoNo = Utils.castView(view, R.id.bt_co_no, "field 'btCoNo'", Button.class);
    btCoNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_co_cancel, "field 'btCoCancel' and method 'onViewClicked'");

    target.btCoCancel = Utils.castView(view, R.id.bt_co_cancel, "field 'btCoCancel'", Button.class);
    btCoCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.rlCoCheckMajor = Utils.findRequiredViewAsType(source, R.id.rl_co_check_major, "field 'rlCoCheckMajor'", RelativeLayout.class);
    target.llCoComments = Utils.findRequiredViewAsType(source, R.id.ll_co_comments, "field 'llCoComments'", LinearLayout.class);
    target.tvCommentsText = Utils.findRequiredViewAsType(source, R.id.tv_comments_text, "field 'tvCommentsText'", TextView.class);
    target.llCoMajor = Utils.findRequiredViewAsType(source, R.id.ll_co_major, "field 'llCoMajor'", LinearLayout.class);
    target.rvCommentsList = Utils.findRequiredViewAsType(source, R.id.rv_comments_list, "field 'rvCommentsList'", RecyclerView.class);
    target.rlCommentsList = Utils.findRequiredViewAsType(source, R.id.rl_comments_list, "field 'rlCommentsList'", RelativeLayout.class);

    // cbFile is a CheckBox, but only its click is forwarded; no checked-state listener is set
    // here.
    view = Utils.findRequiredView(source, R.id.cb_file, "field 'cbFile' and method 'onViewClicked'");

    target.cbFile = Utils.castView(view, R.id.cb_file, "field 'cbFile'", CheckBox.class);
    cbFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.tvIsFile = Utils.findRequiredViewAsType(source, R.id.tv_is_file, "field 'tvIsFile'", TextView.class);
    target.tvFileDesc = Utils.findRequiredViewAsType(source, R.id.tv_file_desc, "field 'tvFileDesc'", TextView.class);
    target.rlIsUpfile = Utils.findRequiredViewAsType(source, R.id.rl_is_upfile, "field 'rlIsUpfile'", RelativeLayout.class);

    // Layout containers such as this RelativeLayout are made clickable too and reach the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rlLevel' and method 'onViewClicked'");

    target.rlLevel = Utils.castView(view, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    rlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.tvCoAssignUser = Utils.findRequiredViewAsType(source, R.id.tv_co_assign_user, "field 'tvCoAssignUser'", TextView.class);

    view = Utils.findRequiredView(source, R.id.rl_co_assign_user, "field 'rlCoAssignUser' and method 'onViewClicked'");

    target.rlCoAssignUser = Utils.castView(view, R.id.rl_co_assign_user, "field 'rlCoAssignUser'", RelativeLayout.class);
    rlCoAssignUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.tvCoAssignUserText = Utils.findRequiredViewAsType(source, R.id.tv_co_assign_user_text, "field 'tvCoAssignUserText'", TextView.class);
    // Field main is bound to id tv_line_main; the names do not match, so renaming either one must
    // keep this pairing.
    target.main = Utils.findRequiredViewAsType(source, R.id.tv_line_main, "field 'main'", TextView.class);
    target.rvApproveList = Utils.findRequiredViewAsType(source, R.id.rv_approve_list, "field 'rvApproveList'", RecyclerView.class);
    target.rlApproveList = Utils.findRequiredViewAsType(source, R.id.rl_approve_list, "field 'rlApproveList'", RelativeLayout.class);
    target.tvCoChangedTime = Utils.findRequiredViewAsType(source, R.id.tv_co_changed_time, "field 'tvCoChangedTime'", TextView.class);
    target.tvCommentsSize = Utils.findRequiredViewAsType(source, R.id.tv_co_comments_size, "field 'tvCommentsSize'", TextView.class);

    view = Utils.findRequiredView(source, R.id.rl_co_changed_time, "field 'rlCoChangedTime' and method 'onViewClicked'");

    target.rlCoChangedTime = Utils.castView(view, R.id.rl_co_changed_time, "field 'rlCoChangedTime'", RelativeLayout.class);
    rlCoChangedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_co_problem, "field 'btCoProblem' and method 'onViewClicked'");

    target.btCoProblem = Utils.castView(view, R.id.bt_co_problem, "field 'btCoProblem'", Button.class);
    btCoProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_co_knowledge, "field 'btCoKnowledge' and method 'onViewClicked'");

    target.btCoKnowledge = Utils.castView(view, R.id.bt_co_knowledge, "field 'btCoKnowledge'", Button.class);
    btCoKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_co_level, "field 'btCoLevel' and method 'onViewClicked'");

    target.btCoLevel = Utils.castView(view, R.id.bt_co_level, "field 'btCoLevel'", Button.class);
    btCoLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.tvTitleNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_number, "field 'tvTitleNumber'", TextView.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    // Unlike the click targets above, these views get no listener and so are not kept in fields
    // here; unbind only nulls them on the target.
    target.ivLevelArrow = Utils.findRequiredViewAsType(source, R.id.iv_level_arrow, "field 'ivLevelArrow'", ImageView.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_time_arrow, "field 'ivTimeArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work, so a second
    // unbind call hits the null check and throws instead of repeating the cleanup.
    ChangerOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be garbage collected while the fragment object
    // itself lives on.
    target.tvCoProName = null;
    target.tvCoProTime = null;
    target.etCoProTitle = null;
    target.etCoProContent = null;
    target.rvCoMajorList = null;
    target.tvCoFileText = null;
    target.tvCoFileNo = null;
    target.rvCoFileList = null;
    target.tvCoMajorCheckText = null;
    target.rvCoMajorCheckList = null;
    target.etCoComments = null;
    target.btCoOk = null;
    target.btCoNo = null;
    target.btCoCancel = null;
    target.rlCoCheckMajor = null;
    target.llCoComments = null;
    target.tvCommentsText = null;
    target.llCoMajor = null;
    target.rvCommentsList = null;
    target.rlCommentsList = null;
    target.cbFile = null;
    target.tvIsFile = null;
    target.tvFileDesc = null;
    target.rlIsUpfile = null;
    target.rlLevel = null;
    target.tvCoAssignUser = null;
    target.rlCoAssignUser = null;
    target.tvCoAssignUserText = null;
    target.main = null;
    target.rvApproveList = null;
    target.rlApproveList = null;
    target.tvCoChangedTime = null;
    target.tvCommentsSize = null;
    target.rlCoChangedTime = null;
    target.btCoProblem = null;
    target.btCoKnowledge = null;
    target.btCoLevel = null;
    target.tvTitleNumber = null;
    target.tvContentNumber = null;
    target.tvLevelName = null;
    target.ivLevelArrow = null;
    target.ivTimeArrow = null;

    // Each listener holds the target, so removing it from the view breaks that link; these fields
    // are not null here because the constructor sets all ten before it can return.
    btCoOkView.setOnClickListener(null);
    btCoOkView = null;
    btCoNoView.setOnClickListener(null);
    btCoNoView = null;
    btCoCancelView.setOnClickListener(null);
    btCoCancelView = null;
    cbFileView.setOnClickListener(null);
    cbFileView = null;
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
    rlCoAssignUserView.setOnClickListener(null);
    rlCoAssignUserView = null;
    rlCoChangedTimeView.setOnClickListener(null);
    rlCoChangedTimeView = null;
    btCoProblemView.setOnClickListener(null);
    btCoProblemView = null;
    btCoKnowledgeView.setOnClickListener(null);
    btCoKnowledgeView = null;
    btCoLevelView.setOnClickListener(null);
    btCoLevelView = null;
  }
}
