// Stand-in for MaterialCalendarView 2.x (only 1.4.3 is served here): only what this app calls.
package com.prolificinteractive.materialcalendarview;

import java.time.LocalDate;

/** One day of the calendar. */
public final class CalendarDay {
    /**
     * Holds a java.time LocalDate, where the CalendarDay of MaterialCalendarView 2.x holds the
     * LocalDate of the ThreeTen backport.
     */
    private final LocalDate date;

    private CalendarDay(LocalDate date) { this.date = date; }

    public static CalendarDay from(LocalDate date) { return date == null ? null : new CalendarDay(date); }

    public static CalendarDay today() { return new CalendarDay(LocalDate.now()); }

    public LocalDate getDate() { return date; }

    public boolean isInRange(CalendarDay min, CalendarDay max) {
        return (min == null || !date.isBefore(min.date)) && (max == null || !date.isAfter(max.date));
    }

    @Override
    public boolean equals(Object o) { return o instanceof CalendarDay && date.equals(((CalendarDay) o).date); }

    @Override
    public int hashCode() { return date.hashCode(); }

    @Override
    public String toString() { return "CalendarDay{" + date + "}"; }
}
