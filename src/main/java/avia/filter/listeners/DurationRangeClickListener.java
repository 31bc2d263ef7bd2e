/*
 * Click handler that resets a duration range bar: it hides the clear icon and puts the bar's pins
 * back at the start and end durations captured at construction, expressed in hours.
 */
package avia.filter.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.task.ViewUtils;

import com.appyvet.materialrangebar.RangeBar;

import java.time.Duration;

import kotlin.jvm.internal.Intrinsics;

public final class DurationRangeClickListener implements View.OnClickListener {
    public final Duration end;
    public final Duration start;
    public final RangeBar rangeBar;
    public final AppCompatImageView view;

    public DurationRangeClickListener(AppCompatImageView appCompatImageView, RangeBar rangeBar, Duration duration, Duration duration2) {
        this.view = appCompatImageView;
        this.rangeBar = rangeBar;
        this.start = duration;
        this.end = duration2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = this.view;
        RangeBar rangeBar = this.rangeBar;
        Duration duration = this.start;
        Duration duration2 = this.end;
        Intrinsics.checkNotNullParameter(appCompatImageView, "$this_apply");
        Intrinsics.checkNotNullParameter(rangeBar, "$rangeBar");
        Intrinsics.checkNotNullParameter(duration2, "$end");
        ViewUtils.hide(appCompatImageView);
        // toHours truncates, and the end pin gets one extra hour; for example, start 2h15m and end
        // 5h30m set the pins to 2.0 and 6.0.
        rangeBar.setRangePinsByValue((float) duration.toHours(), ((float) duration2.toHours()) + 1.0f);
    }
}
