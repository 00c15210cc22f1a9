// Stand-in for Android-PickerView: com.bigkoo.pickerview.listener.OnDismissListener.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** o is the picker that was dismissed. */
    void onDismiss(Object o);
}
