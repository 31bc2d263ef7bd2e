/*
 * Gives every day of a calendar row the selector_date_bg drawable as its selection background.
 * CalendarMonthItem creates one decorator per bind with the row's binding, and that binding
 * supplies the context used to load the drawable.
 */
package app.ui.items;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;

import viewbinding.BindingContext;
import app.binding2.ItemCalendarBinding;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class SelectedDateDecorator implements DayViewDecorator {
    public final ItemCalendarBinding binding;

    public SelectedDateDecorator(ItemCalendarBinding calendarTextBinding) {
        this.binding = calendarTextBinding;
    }

    /**
     * Every day is decorated; all work happens in decorate.
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade facade) {
        Drawable drawable = ContextCompat.getDrawable(BindingContext.getContext(this.binding), R.drawable.selector_date_bg);
        // Throws if the drawable cannot be loaded; a fresh drawable is loaded on every decorate
        // call.
        Intrinsics.checkNotNull(drawable);
        facade.setSelectionDrawable(drawable);
    }
}
