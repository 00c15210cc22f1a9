package com.pelmelio.ops.archives;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Steps the archive tests share. */
final class Archives {
    static final String MANAGER = "13800000002";

    private Archives() {
    }

    /** Taps the tab at that index of the archive screen. */
    static void tab(Activity screen, int index) {
        // Index 0 is the first tab.
        AppDriver.click(((SmartTabLayout) screen.findViewById(R.id.stTab)).getTabAt(index));
    }

    /** Searches the list of a tab by serial number, as the keyboard's search key does. */
    static void search(View page, String serial) {
        EditText field = page.findViewById(R.id.et_serial_number);
        field.setText(serial);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives the search time to run before the caller checks the list.
        AppDriver.idleFor(Duration.ofMillis(100));
    }

    /** How many finished orders of that type (0 fault, 1 service) of the manager's projects the stand-in holds unbound. */
    static int unbound(int type) {
        // Project ids of the projects where "u-mgr" is a member.
        Set<Long> mine = new HashSet<>();
        for (JsonElement e : Standin.state("members").getAsJsonArray()) {
            if ("u-mgr".equals(e.getAsJsonObject().get("uuid").getAsString())) {
                mine.add(e.getAsJsonObject().get("projectId").getAsLong());
            }
        }
        int n = 0;
        for (JsonElement e : Standin.state("orders").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int state = o.get("state").getAsInt();
            // Each order is checked against the current bindings, so the count follows binds and
            // unbinds made earlier in a test.
            if (o.get("type").getAsInt() == type && (state == 7 || state == 9) && mine.contains(o.get("projectId").getAsLong())
                    && binding("order", o.get("id").getAsLong()) == null) {
                n++;
            }
        }
        return n;
    }

    /** The stand-in's binding of that order or task, null if none. */
    static JsonObject binding(String kind, long targetId) {
        for (JsonElement e : Standin.state("bindings").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            // Both kind and id must match, so an order and a task with the same id are told apart;
            // the first match wins.
            if (kind.equals(b.get("kind").getAsString()) && b.get("targetId").getAsLong() == targetId) {
                return b;
            }
        }
        return null;
    }
}
