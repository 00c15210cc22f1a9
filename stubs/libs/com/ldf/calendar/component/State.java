// Stand-in for the ldf calendar: com.ldf.calendar.component.State of a day cell.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
