// Stand-in for the ldf calendar: com.ldf.calendar.interf.IDayRenderer, one cell of the grid.
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    /** A new renderer like this one, for another cell. */
    IDayRenderer copy();
}
