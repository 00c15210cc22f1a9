// Stand-in for the camera QR scanner: no camera decoding is available here, so the code printed
// under the device's QR label is typed in. The rest of the flow is the scanner's: the result goes
// back to the caller's onActivityResult with "result_type" 1 and the code in "result_string", or
// "result_type" 2 when the user backs out.
package com.pelmelio.ops.mvp.ui.activity.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Device QR code entry. Extra "title": the device the code is checked against, shown as a hint.
 */
public class ScanActivity extends BaseActivity {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_scan_device)
    TextView tvScanDevice;
    @BindView(R.id.et_scan_code)
    EditText etScanCode;

    /**
     * These are values of the "result_type" extra, not activity result codes.
     */
    public static final int RESULT_SUCCESS = 1, RESULT_FAILED = 2;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("扫一扫");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // The toolbar arrow goes through onBackPressed, so it also returns the failed result.
        tbToolbar.setNavigationOnClickListener(v -> onBackPressed());
        String title = getIntent().getStringExtra("title");
        // With no device named, the hint row is hidden instead of left blank.
        if (TextUtils.isEmpty(title)) {
            tvScanDevice.setVisibility(View.GONE);
        } else {
            tvScanDevice.setText(title);
        }
    }

    @OnClick(R.id.bt_scan_ok)
    public void onClick(View view) {
        // The text is trimmed, so input made only of spaces counts as empty.
        String code = etScanCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            MToastUtils.Short(this, "请输入二维码编号");
            return;
        }
        Intent data = new Intent();
        data.putExtra("result_type", RESULT_SUCCESS);
        data.putExtra("result_string", code);
        // Success is reported twice: RESULT_OK as the result code and 1 in "result_type".
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // An empty string, not null, is sent, so callers can read "result_string" without a null
        // check.
        Intent data = new Intent();
        data.putExtra("result_type", RESULT_FAILED);
        data.putExtra("result_string", "");
        setResult(RESULT_CANCELED, data);
        // super.onBackPressed is not called; finish after setResult is what delivers the result.
        finish();
    }
}
