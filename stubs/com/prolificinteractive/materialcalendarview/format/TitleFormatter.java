// Stand-in for MaterialCalendarView 2.x (only 1.4.3 is served here): only what this app calls.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
