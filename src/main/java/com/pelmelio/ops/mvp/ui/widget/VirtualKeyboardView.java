/*
 * Builds a numeric keypad view: the constructor inflates the keyboard layout, fills a twelve-entry
 * list of key labels and hands it to a private adapter that draws one fixed-height text cell per
 * entry in the layout's grid. The list, grid and close bar are exposed through getters, so the
 * host can read a clicked key's label by grid position and attach its own listeners. The view
 * itself registers no click handling.
 */
package com.pelmelio.ops.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmelio.ops.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Numeric keypad in a 3-column grid: positions 0-8 are the digits 1-9, 9 the decimal point, 10
 * the digit 0 and 11 backspace. Each key's text is in getValueList().get(position).get("name")
 * (empty for backspace); the host wires the grid clicks and the close bar.
 */
public class VirtualKeyboardView extends RelativeLayout {
    /**
     * Twelve maps, each with one "name" entry. The adapter reads both its count and its labels
     * from this list, so the list order is the grid's key order and must stay aligned with the
     * position-11 checks in getView.
     */
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final GridView gridView;
    private final RelativeLayout layoutBack;

    public VirtualKeyboardView(Context context) {
        // Delegates to the two-argument constructor with no attributes, so code-built and
        // XML-inflated keyboards share one setup.
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_virtual_keyboard, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = view.findViewById(R.id.gv_keyboard);
        layoutBack = view.findViewById(R.id.layoutBack);
        // The counter i runs from 1 to 12 and lands at position i-1. For i=1..9 the labels are
        // "1".."9" at positions 0-8, i=10 gives "." at 9, i=11 gives "0" at 10, and i=12 gives an
        // empty label at 11.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", ".");
            } else if (i == 11) {
                map.put("name", "0");
            } else {
                map.put("name", "");
            }
            valueList.add(map);
        }
        // The adapter keeps no copy of its own and reads valueList directly on each call.
        gridView.setAdapter(new KeyAdapter());
    }

    /**
     * Returns the live list rather than a copy, so a caller that edits it changes the adapter's
     * data.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public GridView getGridView() {
        return gridView;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    private class KeyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is a TextView; otherwise a new one is made.
            // Every property is set again below because a recycled cell may come from another
            // position, for example the grey backspace cell reused for a digit.
            TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            // The height is 52 dp converted to pixels with the current display density, e.g. 104
            // px at density 2.0.
            key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())));
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setTextColor(Color.parseColor("#353839"));
            // Only position 11 gets the grey background. Setting WHITE on every other cell resets
            // a reused backspace cell.
            key.setBackgroundColor(position == 11 ? Color.parseColor("#E0E3E5") : Color.WHITE);
            // Position 11 shows a fixed label while its list entry stays empty, so a host that
            // reads the label by position gets "" for this key.
            key.setText(position == 11 ? "删除" : valueList.get(position).get("name"));
            return key;
        }
    }
}
