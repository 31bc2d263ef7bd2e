// Stand-in for MaterialCalendarView 2.x (only 1.4.3 is served here): only what this app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One month (the current date's) as a title, a week-day row and six week rows of day cells. Days
 * outside the minimum..maximum range are disabled; tapping another day selects it.
 */
public class MaterialCalendarView extends LinearLayout {
    /**
     * The title is plain text with no previous and next arrows, and the month cannot be swiped, so
     * the shown month changes only through setCurrentDate or a committed range; the real view
     * pages between months.
     */
    private final TextView title;
    private final LinearLayout weekDays;
    private final TextView[] cells = new TextView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private CalendarDay currentDate = CalendarDay.today(), selectedDate, minDate, maxDate;
    private WeekDayFormatter weekDayFormatter;
    private TitleFormatter titleFormatter;
    private OnDateSelectedListener listener;
    private State state = new State(new StateBuilder());

    public MaterialCalendarView(Context context) { this(context, null); }

    /**
     * attrs reaches only LinearLayout, so calendar XML attributes that the real view reads, such
     * as selection colour, tile size or first day of week, are ignored here.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        addView(title);
        weekDays = row();
        for (int i = 0; i < 7; i++) weekDays.addView(cell());
        for (int week = 0; week < 6; week++) {
            LinearLayout row = row();
            for (int day = 0; day < 7; day++) {
                TextView cell = cells[week * 7 + day] = cell();
                cell.setOnClickListener(v -> {
                    CalendarDay clicked = (CalendarDay) v.getTag();
                    setSelectedDate(clicked);
                    if (listener != null) listener.onDateSelected(this, clicked, true);
                });
                row.addView(cell);
            }
        }
        update();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    public void setTopbarVisible(boolean visible) { title.setVisibility(visible ? VISIBLE : GONE); }

    public void setWeekDayFormatter(WeekDayFormatter formatter) { weekDayFormatter = formatter; update(); }

    public void setTitleFormatter(TitleFormatter formatter) { titleFormatter = formatter; update(); }

    public void setOnDateChangedListener(OnDateSelectedListener listener) { this.listener = listener; }

    public State state() { return state; }

    public CalendarDay getCurrentDate() { return currentDate; }

    /** Shows the month of day. */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) return;
        currentDate = day;
        update();
    }

    public CalendarDay getSelectedDate() { return selectedDate; }

    /** Selects day, or clears the selection for null or a day outside the allowed range. */
    public void setSelectedDate(CalendarDay day) {
        selectedDate = day != null && day.isInRange(minDate, maxDate) ? day : null;
        update();
    }

    public void clearSelection() { setSelectedDate(null); }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        update();
    }

    public void removeDecorators() {
        decorators.clear();
        update();
    }

    public void invalidateDecorators() { update(); }

    private void update() {
        if (title == null) return;
        LocalDate month = currentDate.getDate().withDayOfMonth(1);
        title.setText(titleFormatter != null ? titleFormatter.format(currentDate)
                : month.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) + " " + month.getYear());
        for (int i = 0; i < 7; i++) {
            DayOfWeek dayOfWeek = firstDayOfWeek.plus(i);
            ((TextView) weekDays.getChildAt(i)).setText(weekDayFormatter != null ? weekDayFormatter.format(dayOfWeek)
                    : dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        }
        LocalDate first = month.minusDays((month.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7);
        for (int i = 0; i < cells.length; i++) {
            CalendarDay day = CalendarDay.from(first.plusDays(i));
            TextView cell = cells[i];
            boolean inMonth = day.getDate().getMonth() == month.getMonth();
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) if (decorator.shouldDecorate(day)) decorator.decorate(facade);
            cell.setTag(day);
            cell.setText(inMonth ? String.valueOf(day.getDate().getDayOfMonth()) : "");
            cell.setEnabled(inMonth && day.isInRange(minDate, maxDate));
            cell.setSelected(day.equals(selectedDate));
            cell.setBackground(facade.selectionDrawable != null ? facade.selectionDrawable.getConstantState() != null
                    ? facade.selectionDrawable.getConstantState().newDrawable().mutate() : facade.selectionDrawable : null);
        }
    }

    public class State {
        private final CalendarDay minimumDate, maximumDate;

        State(StateBuilder builder) {
            minimumDate = builder.minimumDate;
            maximumDate = builder.maximumDate;
        }

        public StateBuilder edit() {
            StateBuilder builder = new StateBuilder();
            builder.minimumDate = minimumDate;
            builder.maximumDate = maximumDate;
            return builder;
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate, maximumDate;

        public StateBuilder setMinimumDate(CalendarDay day) { minimumDate = day; return this; }

        public StateBuilder setMaximumDate(CalendarDay day) { maximumDate = day; return this; }

        /** Applies the range; a selection outside it is cleared and the shown month moves into it (as 2.x does). */
        public void commit() {
            state = new State(this);
            minDate = minimumDate;
            maxDate = maximumDate;
            if (!currentDate.isInRange(minDate, maxDate)) {
                currentDate = minDate != null && currentDate.getDate().isBefore(minDate.getDate()) ? minDate : maxDate != null ? maxDate : currentDate;
            }
            setSelectedDate(selectedDate);
            update();
        }
    }
}
