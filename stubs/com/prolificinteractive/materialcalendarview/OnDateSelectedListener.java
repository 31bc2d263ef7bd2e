// Stand-in for MaterialCalendarView 2.x (only 1.4.3 is served here): only what this app calls.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
