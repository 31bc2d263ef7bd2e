/*
 * Renders one month of a calendar as a list row: a title with the month name, and a
 * MaterialCalendarView limited to that month and narrowed further by minDate and maxDate when they
 * fall inside it. bindView works out the first and last selectable days and the optional selected
 * day. It then resets the calendar's range, decorator and selection on every bind, since a
 * recycled view keeps state from its last item. createBinding inflates item_calendar and checks
 * its children, and unbindView clears the title formatter and the selection.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.binding2.ItemCalendarBinding;
import app.locale.LocalizedStrings;
import app.support.MultiCallbackWrapper;
import app.update.CommonUtilsKt;

import com.google.android.material.textview.MaterialTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class CalendarMonthItem extends AbstractBindingItem {
    /**
     * Set from the constructor's int and changeable through setIdentifier; the adapter reads it
     * through getIdentifier.
     */
    public long identifier;
    public final LocalDate linkedDate;
    public final Locale locale;
    public final LocalDate maxDate;
    public final LocalDate minDate;
    /**
     * Null means no day is selected, and bindView then clears the calendar's selection.
     */
    public LocalDate selectedDate;

    public CalendarMonthItem(LocalDate linkedDate, LocalDate minDate, LocalDate maxDate, int i, LocalDate localDate) {
        Intrinsics.checkNotNullParameter(linkedDate, "linkedDate");
        Intrinsics.checkNotNullParameter(minDate, "minDate");
        Intrinsics.checkNotNullParameter(maxDate, "maxDate");
        this.linkedDate = linkedDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.selectedDate = localDate;
        this.identifier = i;
        // The locale is computed once here, so only items built after a language change pick up
        // the new language.
        this.locale = Locale.forLanguageTag(LocalizedStrings.INSTANCE.resolveLanguage());
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ItemCalendarBinding binding = (ItemCalendarBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        SelectedDateDecorator selectedDateDecorator = new SelectedDateDecorator(binding);
        CalendarDay firstDay = CalendarDay.from(this.linkedDate.with(TemporalAdjusters.firstDayOfMonth()));
        CalendarDay lastDay = CalendarDay.from(this.linkedDate.with(TemporalAdjusters.lastDayOfMonth()));
        // The min and max dates only narrow the range when they fall in this month
        LocalDate localDate = this.minDate;
        CalendarDay selectedDay = null;
        // Example: if minDate is the 10th of the linked month, firstDay becomes the 10th; if
        // minDate lies in any other month or year, firstDay stays the 1st.
        if (localDate.getMonth() != this.linkedDate.getMonth() || localDate.getYear() != this.linkedDate.getYear()) {
            localDate = null;
        }
        if (localDate != null) {
            firstDay = CalendarDay.from(localDate);
        }
        LocalDate localDate2 = this.maxDate;
        // The same rule applies at the end: a maxDate outside the linked month leaves lastDay at
        // the month's last day.
        if (localDate2.getMonth() != this.linkedDate.getMonth() || localDate2.getYear() != this.linkedDate.getYear()) {
            localDate2 = null;
        }
        if (localDate2 != null) {
            lastDay = CalendarDay.from(localDate2);
        }
        LocalDate localDate3 = this.selectedDate;
        if (localDate3 != null) {
            selectedDay = CalendarDay.from(localDate3);
        }
        String monthTitle = CommonUtilsKt.formatDateWithLocale(this.linkedDate, "LLLL, yyyy", this.locale);
        // Only the first character is title-cased, so a name returned in lower case starts with a
        // capital; an empty title is left as it is.
        if (monthTitle.length() > 0) {
            char titleChar = Character.toTitleCase(monthTitle.charAt(0));
            String rest = monthTitle.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            monthTitle = titleChar + rest;
        }
        binding.textView.setText(monthTitle);
        MaterialCalendarView materialCalendarView = binding.calendarView;
        // The row's textView carries the month title, so the calendar's own top bar is hidden.
        materialCalendarView.setTopbarVisible(false);
        materialCalendarView.setWeekDayFormatter(new MultiCallbackWrapper(this, 10));
        MaterialCalendarView.State calendarState = materialCalendarView.state();
        // Min and max take effect on commit and confine the view to this month's selectable days.
        MaterialCalendarView.StateBuilder rangeEditor = calendarState.edit();
        rangeEditor.setMinimumDate(firstDay);
        rangeEditor.setMaximumDate(lastDay);
        rangeEditor.commit();
        // Clearing first keeps a recycled view from stacking a new SelectedDateDecorator on top of
        // the one from its previous bind.
        materialCalendarView.removeDecorators();
        materialCalendarView.addDecorator(selectedDateDecorator);
        if (selectedDay == null) {
            // Without a selected date, any selection left over from a previous item is cleared and
            // binding stops here.
            materialCalendarView.clearSelection();
            return;
        }
        // The calendar only moves to the selected day's page when it is not already showing it.
        if (!Intrinsics.areEqual(materialCalendarView.getCurrentDate(), selectedDay)) {
            materialCalendarView.setCurrentDate(selectedDay);
        }
        // Selecting again is skipped when that day is already selected.
        if (Intrinsics.areEqual(materialCalendarView.getSelectedDate(), selectedDay)) {
            return;
        }
        materialCalendarView.setSelectedDate(selectedDay);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Each required child is looked up in turn and i tracks the id being checked, so the
        // exception names the first one that is missing.
        View viewInflate = inflater.inflate(R.layout.item_calendar, parent, false);
        int i = R.id.calendarMonthLabelView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.calendarMonthLabelView);
        if (materialTextView != null) {
            i = R.id.calendarView;
            MaterialCalendarView materialCalendarView = (MaterialCalendarView) ViewBindings.findChildViewById(viewInflate, R.id.calendarView);
            if (materialCalendarView != null) {
                return new ItemCalendarBinding((RelativeLayout) viewInflate, materialTextView, materialCalendarView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public void unbindView(ViewBinding viewBinding) {
        ItemCalendarBinding binding = (ItemCalendarBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        MaterialCalendarView materialCalendarView = binding.calendarView;
        // Resets the title formatter and the selection so the view carries neither into its next
        // bind.
        materialCalendarView.setTitleFormatter(null);
        materialCalendarView.clearSelection();
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setIdentifier(long j) {
        this.identifier = j;
    }
}
