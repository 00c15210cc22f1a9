/*
 * Shows a full-screen popup with name and password fields and two buttons that both route to
 * onClick. Cancel dismisses; OK hashes both fields with MD5 through EncryptUtils and compares the
 * hex strings with the values AdminUtil returns, calling the registered listener only on a match
 * and showing an error toast otherwise. The popup stays open after a match unless the listener
 * closes it.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.AdminUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Administrator sign-in of the login screen: the listener runs only when the entered name and
 * password hash to AdminUtil's digests. The login screen then offers the environment switch.
 */
public class AdminPopup extends BasePopupWindow implements View.OnClickListener {
    private final EditText etName;
    private final EditText etPwd;
    /**
     * Optional; when unset, a correct entry still passes the check but nothing follows.
     */
    private OnClickListener mOnClickListener;

    public AdminPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        etName = findViewById(R.id.et_admin_name);
        etPwd = findViewById(R.id.et_admin_pwd);
        findViewById(R.id.tv_admin_ok).setOnClickListener(this);
        findViewById(R.id.tv_admin_cancel).setOnClickListener(this);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_admin);
    }

    @Override
    public View getClickToDismissView() {
        // Returning null leaves no view wired to dismiss the popup on tap.
        return null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_admin_cancel) {
            dismiss();
            return;
        }
        // The name is trimmed before hashing but the password is not, so spaces in the password
        // count toward the match.
        String name = EncryptUtils.encryptMD5ToString(etName.getText().toString().trim());
        String pwd = EncryptUtils.encryptMD5ToString(etPwd.getText().toString());
        // The password field is emptied before the comparison, so every attempt, right or wrong,
        // needs it typed again.
        etPwd.setText("");
        if (name.equals(AdminUtil.getAdminName()) && pwd.equals(AdminUtil.getAdminPwd())) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        } else {
            MToastUtils.Short(getContext(), "账号或密码错误");
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
