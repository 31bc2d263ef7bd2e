/*
 * Attaches work to the calendar widget inside each bound month row. FastAdapter calls onBind to
 * find the MaterialCalendarView in the row, then calls attachEvent. attachEvent posts an
 * IndexedRunnable that carries the view, the sheet and the holder.
 */
package app.selector.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.IndexedRunnable;
import app.ui.items.CalendarMonthItem;

import com.mikepenz.fastadapter.listeners.CustomEventHook;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;

public final class CalendarViewEventHook extends CustomEventHook {
    public final CalendarSelectorBottomSheetFragment fragment;

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.itemView.findViewById(R.id.calendarView);
    }

    public CalendarViewEventHook(CalendarSelectorBottomSheetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void attachEvent(View view, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(view, "view");
        MaterialCalendarView calendarView = (MaterialCalendarView) view;
        CalendarSelectorBottomSheetFragment fragment = this.fragment;
        // Posting puts the runnable on the view's message queue, so it runs after the current bind
        // finishes rather than during it.
        calendarView.post(new IndexedRunnable(view, fragment, viewHolder, 2));
    }
}
