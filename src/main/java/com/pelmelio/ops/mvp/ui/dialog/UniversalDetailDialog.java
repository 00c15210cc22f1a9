/*
 * Shows a modal dialog with two radio groups where the user picks a value mode (0 to 3) and a key
 * mode (0 to 2), starting from the modes passed in. Each group's listener copies the checked
 * button into value_type or key_type, so the fields always hold the current choice. Confirming
 * hands both numbers to the SureLister and closes the dialog, while tvNo closes it without a
 * callback. The constructor shows the dialog itself, so creating an instance is enough to display
 * it.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmelio.ops.R;

public class UniversalDetailDialog {
    /**
     * Value mode index 0 to 3 and key mode index 0 to 2, in the order of the radio buttons; tvYes
     * reports these two fields.
     */
    private int value_type = 0;
    private int key_type = 0;
    private Context mContext;
    final AlertDialog dlg;
    /**
     * The dialog is shown first, then given its content view, and the views are looked up
     * afterwards from the dialog's window.
     */
    public UniversalDetailDialog(Context context, int value, int key, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        this.value_type = value;
        this.key_type = key;
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_universal_detail);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radioGroup_value = (RadioGroup) window.findViewById(R.id.radioGroup_value);
        RadioButton rb_value_one = (RadioButton)window.findViewById(R.id.rb_value_one);
        RadioButton rb_value_two = (RadioButton)window.findViewById(R.id.rb_value_two);
        RadioButton rb_value_three = (RadioButton)window.findViewById(R.id.rb_value_three);
        RadioButton rb_value_fore = (RadioButton)window.findViewById(R.id.rb_value_fore);
        RadioGroup radioGroup_key = (RadioGroup) window.findViewById(R.id.radioGroup_key);
        RadioButton rb_one = (RadioButton)window.findViewById(R.id.rb_one);
        RadioButton rb_two = (RadioButton)window.findViewById(R.id.rb_two);
        RadioButton rb_three = (RadioButton)window.findViewById(R.id.rb_three);
        TextView tvYes = (TextView)window.findViewById(R.id.tvYes);
        TextView tvNo = (TextView)window.findViewById(R.id.tvNo);
        tvNo.setVisibility(View.VISIBLE);
        // Touching outside does not dismiss this dialog, so the user closes it through tvYes or
        // tvNo.
        dlg.setCanceledOnTouchOutside(false);

        // Pre-checks the button for the incoming mode. A value outside 0 to 3 (or 0 to 2 for the
        // key) leaves that group unchecked, and the field keeps the out-of-range number until the
        // user picks a button.
        if (value_type == 0) {
            rb_value_one.setChecked(true);
        } else if (value_type == 1){
            rb_value_two.setChecked(true);
        } else if (value_type == 2) {
            rb_value_three.setChecked(true);
        } else if (value_type == 3) {
            rb_value_fore.setChecked(true);
        }

        if (key_type == 0) {
            rb_one.setChecked(true);
        } else if (key_type == 1) {
            rb_two.setChecked(true);
        } else if (key_type == 2) {
            rb_three.setChecked(true);
        }

        // Uses the group's checked id rather than checkedId to pick the mode; for example,
        // checking rb_value_three sets value_type to 2.
        radioGroup_value.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_value_one:
                    value_type = 0;
                    break;
                case R.id.rb_value_two:
                    value_type = 1;
                    break;
                case R.id.rb_value_three:
                    value_type = 2;
                    break;
                case R.id.rb_value_fore:
                    value_type = 3;
                    break;
            }
        });

        radioGroup_key.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_one:
                    key_type = 0;
                    break;
                case R.id.rb_two:
                    key_type = 1;
                    break;
                case R.id.rb_three:
                    key_type = 2;
                    break;
            }
        });


        // Reports the fields as they stand, so confirming without touching the groups returns the
        // incoming value and key unchanged.
        tvYes.setOnClickListener(v -> {
            lister.onClick(value_type,key_type);
            dlg.cancel();
        });

        tvNo.setOnClickListener(v -> {
            dlg.cancel();
        });
    }

    public interface Lister {
         void onSure();
         void onCancel();
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public  interface SureLister{
        void onClick(int value_type, int key_type);
    }

}
