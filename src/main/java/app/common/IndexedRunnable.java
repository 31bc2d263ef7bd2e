package app.common;

import androidx.recyclerview.widget.RecyclerView;

import app.selector.items.CalendarHolderCallback;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;

/**
 * R8-merged runnable: what it runs is chosen by its kind. Kind 2 hooks a bound month of the
 * calendar sheet up to the sheet, so a tapped day is chosen.
 */
public final class IndexedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public IndexedRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((MaterialCalendarView) first).setOnDateChangedListener(new CalendarHolderCallback((CalendarSelectorBottomSheetFragment) second, (RecyclerView.ViewHolder) third));
        }
    }
}
