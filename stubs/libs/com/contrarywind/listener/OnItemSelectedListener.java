// Stand-in for the WheelView library: com.contrarywind.listener.OnItemSelectedListener.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
