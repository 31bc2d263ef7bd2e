package app.calendar;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/** A month view's listener for the day the user taps. */
public interface CalendarCallback extends OnDateSelectedListener {
}
