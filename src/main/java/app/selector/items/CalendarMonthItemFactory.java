/*
 * Builds the list item for one month of the calendar sheet from a position and that month's date.
 * Every item gets the same allowed range, and each item gets the selected date only when that date
 * falls in its month.
 */
package app.selector.items;

import app.ui.items.CalendarMonthItem;

import java.time.LocalDate;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;

public final class CalendarMonthItemFactory extends Lambda implements Function2 {
    public final LocalDate rangeStart;
    public final LocalDate rangeEnd;
    public final LocalDate selectedDate;
    public final CalendarSelectorBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int position = ((Number) p1).intValue();
        LocalDate offsetDate = (LocalDate) p2;
        // selectedDate must be non-null, because its month and year are read below without a
        // check.
        Intrinsics.checkNotNullParameter(offsetDate, "offsetDate");
        LocalDate start = this.rangeStart;
        LocalDate end = this.rangeEnd;
        LocalDate selected = this.selectedDate;
        // the selected date is only passed to the month that contains it
        if (!(offsetDate.getMonth() == selected.getMonth() && offsetDate.getYear() == selected.getYear())) {
            selected = null;
        }
        if (selected != null) {
            fragment.getPresenter();
        } else {
            selected = null;
        }
        return new CalendarMonthItem(offsetDate, start, end, position, selected);
    }

    public CalendarMonthItemFactory(LocalDate rangeStart, LocalDate rangeEnd, LocalDate selectedDate, CalendarSelectorBottomSheetFragment fragment) {
        super(2);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.selectedDate = selectedDate;
        this.fragment = fragment;
    }
}
