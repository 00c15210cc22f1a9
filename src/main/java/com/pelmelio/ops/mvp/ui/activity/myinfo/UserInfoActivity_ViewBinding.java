/*
 * Connects UserInfoActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's fields. It also gives nine clickable rows a debounced listener that forwards
 * to the activity's onClick. unbind reverses this by nulling the fields, clearing the listeners
 * and dropping the target, and it can run only once.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelio.ops.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as
   * cleared.
   */
  private UserInfoActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, including the certificate
   * row, which has no field in the activity.
   */
  private View viewUserHeader;
  private View viewUserName;
  private View viewUserPhone;
  private View viewUserAddr;
  private View viewUserSex;
  private View viewUserBirthday;
  private View viewUserIntegral;
  private View viewUserSignature;
  private View viewCertificate;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across all content the
    // activity has set; it must therefore run after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so the layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    // The row is looked up once and used twice: it is cast into the activity's field and kept
    // locally so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_user_header, "field 'rlUserHeader' and method 'onClick'");
    target.rlUserHeader = Utils.castView(view, R.id.rl_user_header, "field 'rlUserHeader'", RelativeLayout.class);
    viewUserHeader = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap does not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName' and method 'onClick'");
    target.rlUserName = Utils.castView(view, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    viewUserName = view;
    // Name, phone, address and points rows forward to the same onClick as the other rows; the
    // switch in the activity decides what each id does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    // The age row is bound as a field only and gets no listener.
    target.rlUserAge = Utils.findRequiredViewAsType(source, R.id.rl_user_age, "field 'rlUserAge'", RelativeLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_phone, "field 'rlUserPhone' and method 'onClick'");
    target.rlUserPhone = Utils.castView(view, R.id.rl_user_phone, "field 'rlUserPhone'", RelativeLayout.class);
    viewUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserAddr = Utils.findRequiredViewAsType(source, R.id.tv_user_addr, "field 'tvUserAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_addr, "field 'rlUserAddr' and method 'onClick'");
    target.rlUserAddr = Utils.castView(view, R.id.rl_user_addr, "field 'rlUserAddr'", RelativeLayout.class);
    viewUserAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_sex, "field 'rlUserSex' and method 'onClick'");
    target.rlUserSex = Utils.castView(view, R.id.rl_user_sex, "field 'rlUserSex'", RelativeLayout.class);
    viewUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_birthday, "field 'rlUserBirthday' and method 'onClick'");
    target.rlUserBirthday = Utils.castView(view, R.id.rl_user_birthday, "field 'rlUserBirthday'", RelativeLayout.class);
    viewUserBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserIntegral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tvUserIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_integral, "field 'rlUserIntegral' and method 'onClick'");
    target.rlUserIntegral = Utils.castView(view, R.id.rl_user_integral, "field 'rlUserIntegral'", RelativeLayout.class);
    viewUserIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_signature, "field 'rlUserSignature' and method 'onClick'");
    target.rlUserSignature = Utils.castView(view, R.id.rl_user_signature, "field 'rlUserSignature'", RelativeLayout.class);
    viewUserSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The signature image is a plain field; clicks are taken by its row, rl_user_signature, bound
    // just above.
    target.ivUserSignature = Utils.findRequiredViewAsType(source, R.id.iv_user_signature, "field 'ivUserSignature'", ImageView.class);
    // The certificate row is found by id without a field and is kept only so its listener can be
    // set and later cleared.
    view = Utils.findRequiredView(source, R.id.rl_certificate, "method 'onClick'");
    viewCertificate = view;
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
    UserInfoActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared on the activity captured above, since this.target is already null at
    // this point.
    target.tvTitle = null;
    target.tbToolbar = null;
    target.ivUserHeader = null;
    target.rlUserHeader = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.tvUserAge = null;
    target.rlUserAge = null;
    target.tvUserPhone = null;
    target.rlUserPhone = null;
    target.tvUserAddr = null;
    target.rlUserAddr = null;
    target.tvUserSex = null;
    target.rlUserSex = null;
    target.tvUserBirthday = null;
    target.rlUserBirthday = null;
    target.tvUserIntegral = null;
    target.rlUserIntegral = null;
    target.rlUserSignature = null;
    target.ivUserSignature = null;

    // Listeners are removed from the stored views so those views no longer refer back to the
    // activity through them.
    viewUserHeader.setOnClickListener(null);
    viewUserHeader = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserPhone.setOnClickListener(null);
    viewUserPhone = null;
    viewUserAddr.setOnClickListener(null);
    viewUserAddr = null;
    viewUserSex.setOnClickListener(null);
    viewUserSex = null;
    viewUserBirthday.setOnClickListener(null);
    viewUserBirthday = null;
    viewUserIntegral.setOnClickListener(null);
    viewUserIntegral = null;
    viewUserSignature.setOnClickListener(null);
    viewUserSignature = null;
    viewCertificate.setOnClickListener(null);
    viewCertificate = null;
  }
}
