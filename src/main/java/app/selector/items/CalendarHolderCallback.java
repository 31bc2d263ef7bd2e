/*
 * Forwards a date tap from a calendar month view to the calendar sheet's presenter and ignores
 * deselection events.
 */
package app.selector.items;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarCallback;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;

public final class CalendarHolderCallback implements CalendarCallback {
    public final CalendarSelectorBottomSheetFragment fragment;
    public final RecyclerView.ViewHolder viewHolder;

    public CalendarHolderCallback(CalendarSelectorBottomSheetFragment fragment, RecyclerView.ViewHolder viewHolder) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Deselecting a day triggers nothing, so the presenter keeps its last selected date.
        if (selected) {
            // The presenter receives the plain date, not the CalendarDay wrapper.
            fragment.getPresenter().selectDate(date.getDate());
        }
    }
}
