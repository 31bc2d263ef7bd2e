/*
 * Shows a city name with a time-window range bar, the chosen window as text, and a clear button.
 * timeRange is the full allowed window, and filterPoints supplies the city and the user's
 * selection, either half of which may be null. bindView works out the effective window from both
 * and sets the bar's ticks and pins in minutes of the day. It then reads the pins back to decide
 * whether the clear button shows. The button's listener receives the bar, the full-range bounds
 * and the button itself.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.BindingContext;
import app.binding2.TimeRangeBinding;
import app.locale.UiUtils;
import app.task.ViewUtils;
import app.update.CommonUtilsKt;

import java.time.LocalTime;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

import trips.actions.TripDetailsClickListener;

public final class TimeRangeItem extends AbstractBindingItem {
    public final AviaDetailedFilter.Points filterPoints;
    public final int itemViewId;
    /**
     * bindView destructures this pair, so it must be non-null by the time the item binds.
     */
    public final Pair<LocalTime, LocalTime> timeRange;

    /**
     * Exposes the binding's time text and clear button; getViewHolder creates it.
     */
    public final class TimeRangeViewHolder extends com.mikepenz.fastadapter.binding.BindingViewHolder<TimeRangeBinding> {
        public final AppCompatImageView clearButton;
        public final MaterialTextView timeView;

        public TimeRangeViewHolder(TimeRangeBinding timeRangeBinding) {
            super(timeRangeBinding);
            Intrinsics.checkNotNullParameter(timeRangeBinding, "vb");
            MaterialTextView aviaFilterTimeView = timeRangeBinding.timeView;
            Intrinsics.checkNotNullExpressionValue(aviaFilterTimeView, "aviaFilterTimeView");
            this.timeView = aviaFilterTimeView;
            AppCompatImageView btnClearTimeRange = timeRangeBinding.clearButton;
            Intrinsics.checkNotNullExpressionValue(btnClearTimeRange, "btnClearTimeRange");
            this.clearButton = btnClearTimeRange;
        }
    }

    public TimeRangeItem(AviaDetailedFilter.Points filterPoints, Pair<LocalTime, LocalTime> timeRange) {
        Intrinsics.checkNotNullParameter(filterPoints, "points");
        this.filterPoints = filterPoints;
        this.timeRange = timeRange;
        // A resource id that getType returns as the view type.
        this.itemViewId = R.id.range_bar_item_id;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        TimeRangeBinding binding = (TimeRangeBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        Pair<LocalTime, LocalTime> pair = this.timeRange;
        LocalTime localTimeComponent1 = pair.component1();
        LocalTime localTimeComponent2 = pair.component2();
        Pair<LocalTime, LocalTime> selectedTime = this.filterPoints.getSelectedTime();
        // Each end of the effective window falls back to the full range when the selection or that
        // half of it is null. Example: a full range of 06:00–22:00 and a selection of (08:00,
        // null) give 08:00–22:00.
        LocalTime localTime = localTimeComponent1;
        if (selectedTime != null) {
            if (selectedTime.getFirst() != null) {
                localTime = selectedTime.getFirst();
            }
        }
        Pair<LocalTime, LocalTime> selectedTime2 = this.filterPoints.getSelectedTime();
        LocalTime localTime2 = localTimeComponent2;
        if (selectedTime2 != null) {
            if (selectedTime2.getSecond() != null) {
                localTime2 = selectedTime2.getSecond();
            }
        }
        AppCompatImageView clearButton = binding.clearButton;
        // True whenever the effective window differs from the full range; in the example, 08:00
        // against 06:00 makes the clear button visible.
        boolean z = (Intrinsics.areEqual(this.timeRange.getFirst(), localTime) && Intrinsics.areEqual(this.timeRange.getSecond(), localTime2)) ? false : true;
        Intrinsics.checkNotNull(clearButton);
        UiUtils.setVisible(clearButton, z);
        binding.cityView.setText(this.filterPoints.getCity());
        binding.timeView.setText(ViewUtils.getFormattedString(BindingContext.getContext(binding), R.string.avia_filter_time_range_formatted, CommonUtilsKt.formatTemporal(localTimeComponent1, "HH:mm"), CommonUtilsKt.formatTemporal(localTimeComponent2, "HH:mm")));
        // A range that is a single instant leaves the bar disabled; the branch below only runs
        // when the ends differ.
        binding.rangeBar.setEnabled(!Intrinsics.areEqual(localTimeComponent1, localTimeComponent2));
        Pair<LocalTime, LocalTime> pair2 = this.timeRange;
        final LocalTime localTimeComponent12 = pair2.component1();
        LocalTime localTimeComponent22 = pair2.component2();
        // This text replaces the full-range text set above, so the row ends up showing the
        // effective window, such as 08:00 and 22:00.
        binding.timeView.setText(ViewUtils.getFormattedString(BindingContext.getContext(binding), R.string.avia_filter_time_range_formatted, CommonUtilsKt.formatTemporal(localTime, "HH:mm"), CommonUtilsKt.formatTemporal(localTime2, "HH:mm")));
        final RangeBar aviaFilterToTimeSeekBar = binding.rangeBar;
        // Its pins read the minutes as times of day.
        aviaFilterToTimeSeekBar.setPinTextFormatter(pin.TimePinFormatter.INSTANCE);
        // The range bar works in minutes of the day
        float rangeStart = localTimeComponent12.toSecondOfDay() / 60.0f;
        float rangeEnd = localTimeComponent22.toSecondOfDay() / 60.0f;
        // Example: 06:00 and 22:00 give 360 and 1320 minutes, so tickCount = (1320 - 360) / 1 + 1
        // = 961.
        int tickCount = ((int) ((rangeEnd - rangeStart) / 1)) + 1;
        if (!Intrinsics.areEqual(localTimeComponent1, localTimeComponent2)) {
            Intrinsics.checkNotNullExpressionValue(aviaFilterToTimeSeekBar, "aviaFilterToTimeSeekBar");
            // Ends less than a minute apart, such as 06:00:00 and 06:00:30, give tickCount 1 and
            // disable the bar even though the ends differ.
            if (tickCount > 1) {
                binding.rangeBar.setEnabled(true);
                // The tick bounds come from the same full-range times, converted to minutes as
                // above.
                aviaFilterToTimeSeekBar.setTickStart(localTimeComponent1.toSecondOfDay() / 60.0f);
                aviaFilterToTimeSeekBar.setTickEnd(localTimeComponent2.toSecondOfDay() / 60.0f);
            } else {
                binding.rangeBar.setEnabled(false);
            }
        }
        Pair<LocalTime, LocalTime> selectedTime3 = this.filterPoints.getSelectedTime();
        if (selectedTime3 != null) {
            LocalTime localTimeComponent13 = selectedTime3.component1() != null ? selectedTime3.component1() : localTimeComponent1;
            LocalTime localTimeComponent23 = selectedTime3.component2() != null ? selectedTime3.component2() : localTimeComponent2;
            // A null half of the selection falls back to the matching end of the full range.
            // Values are minutes of the day.
            aviaFilterToTimeSeekBar.setRangePinsByValue(localTimeComponent13.toSecondOfDay() / 60.0f, localTimeComponent23.toSecondOfDay() / 60.0f);
        } else {
            // With no selection, the pins sit at the two ends of the full range.
            aviaFilterToTimeSeekBar.setRangePinsByValue(rangeStart, rangeEnd);
        }
        final AppCompatImageView appCompatImageView = binding.clearButton;
        final LocalTime localTimeComponent1Component1 = this.timeRange.component1();
        final LocalTime localTimeComponent2Component2 = this.timeRange.component2();
        Intrinsics.checkNotNullExpressionValue(aviaFilterToTimeSeekBar, "aviaFilterToTimeSeekBar");
        // The pin values are read back as strings of whole minutes; Integer.parseInt throws
        // NumberFormatException if one is not an integer.
        String leftPinValue = aviaFilterToTimeSeekBar.getLeftPinValue();
        Intrinsics.checkNotNullExpressionValue(leftPinValue, "getLeftPinValue(...)");
        int iParseInt = Integer.parseInt(leftPinValue);
        String rightPinValue = aviaFilterToTimeSeekBar.getRightPinValue();
        Intrinsics.checkNotNullExpressionValue(rightPinValue, "getRightPinValue(...)");
        // The smaller pin is taken as the start, whichever pin holds it. Minutes times 60 give the
        // second of the day, so 480 becomes 28800, which is 08:00. ofSecondOfDay throws
        // DateTimeException past 86399, for example at 1440 minutes.
        LocalTime localTimeWithSecond = LocalTime.ofSecondOfDay(Math.min(iParseInt, Integer.parseInt(rightPinValue)) * 60).withSecond(0);
        String leftPinValue2 = aviaFilterToTimeSeekBar.getLeftPinValue();
        Intrinsics.checkNotNullExpressionValue(leftPinValue2, "getLeftPinValue(...)");
        int iParseInt2 = Integer.parseInt(leftPinValue2);
        String rightPinValue2 = aviaFilterToTimeSeekBar.getRightPinValue();
        Intrinsics.checkNotNullExpressionValue(rightPinValue2, "getRightPinValue(...)");
        // Each bind installs a new listener holding the bar and the ends of the full range,
        // replacing the previous one on a recycled view.
        appCompatImageView.setOnClickListener(new TripDetailsClickListener(aviaFilterToTimeSeekBar, localTimeComponent1Component1, localTimeComponent2Component2, appCompatImageView, 1));
        // The same test as above, but on the window the pins actually hold; the visibility set
        // below replaces the one from the effective-window check.
        boolean z2 = (Intrinsics.areEqual(localTimeWithSecond, localTimeComponent1Component1) && Intrinsics.areEqual(LocalTime.ofSecondOfDay(Math.max(iParseInt2, Integer.parseInt(rightPinValue2)) * 60).withSecond(0), localTimeComponent2Component2)) ? false : true;
        Intrinsics.checkNotNull(appCompatImageView);
        UiUtils.setVisible(appCompatImageView, z2);
    }

    @Override
    public int getType() {
        return this.itemViewId;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.item_avia_time_range_bar, parent, false);
        // i tracks the id being checked, so the exception names the first required view that is
        // missing.
        int i = R.id.aviaFilterTimeView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.aviaFilterTimeView);
        if (materialTextView != null) {
            i = R.id.aviaFilterToTimeLabelView;
            // The label view must be in the layout, but it is not kept in the binding.
            if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.aviaFilterToTimeLabelView)) != null) {
                i = R.id.aviaFilterToTimeSeekBar;
                RangeBar rangeBar = (RangeBar) ViewBindings.findChildViewById(viewInflate, R.id.aviaFilterToTimeSeekBar);
                if (rangeBar != null) {
                    i = R.id.btnClearTimeRange;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.btnClearTimeRange);
                    if (appCompatImageView != null) {
                        i = R.id.pointNameView;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.pointNameView);
                        if (materialTextView2 != null) {
                            return new TimeRangeBinding((ConstraintLayout) viewInflate, materialTextView, rangeBar, appCompatImageView, materialTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public com.mikepenz.fastadapter.binding.BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The cast assumes the binding came from createBinding.
        return new TimeRangeViewHolder((TimeRangeBinding) viewBinding);
    }
}
