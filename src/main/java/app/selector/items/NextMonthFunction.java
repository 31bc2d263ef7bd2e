/*
 * Produces the next month's date for walking the calendar month by month, stopping at a fixed last
 * date.
 */
package app.selector.items;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NextMonthFunction extends Lambda implements Function1 {
    public final LocalDate lastDate;

    // next month's date, or null once it passes the last date
    @Override
    public final Object invoke(Object p1) {
        LocalDate date = (LocalDate) p1;
        Intrinsics.checkNotNullParameter(date, "date");
        LocalDate nextDate = date.plusMonths(1L);
        // A date equal to lastDate is still returned. plusMonths keeps the day of month and clamps
        // it to the end of a shorter month when needed.
        return nextDate.compareTo(lastDate) <= 0 ? nextDate : null;
    }

    public NextMonthFunction(LocalDate lastDate) {
        super(1);
        this.lastDate = lastDate;
    }
}
