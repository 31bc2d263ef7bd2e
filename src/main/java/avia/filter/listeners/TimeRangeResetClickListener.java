/*
 * Click handler that resets a duration range bar to the presenter's full range: it hides the clear
 * icon and sets the pins to the presenter's minDuration and maxDuration in minutes.
 */
package avia.filter.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.appyvet.materialrangebar.RangeBar;

import app.task.ViewUtils;

import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimeRangeResetClickListener implements View.OnClickListener {
    public final AviaDetailedFilterFragment fragment;
    public final RangeBar rangeBar;
    public final AppCompatImageView view;

    public TimeRangeResetClickListener(AppCompatImageView appCompatImageView, RangeBar rangeBar, AviaDetailedFilterFragment aviaDetailedFilterFragment) {
        this.view = appCompatImageView;
        this.rangeBar = rangeBar;
        this.fragment = aviaDetailedFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = this.view;
        RangeBar rangeBar = this.rangeBar;
        AviaDetailedFilterFragment aviaDetailedFilterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(appCompatImageView, "$this_apply");
        Intrinsics.checkNotNullParameter(rangeBar, "$rangeBar");
        Intrinsics.checkNotNullParameter(aviaDetailedFilterFragment, "this$0");
        ViewUtils.hide(appCompatImageView);
        // The bounds are read from the presenter on each click rather than stored, so the reset
        // follows the presenter's current range. For example, 1h30m to 20h gives pins at 90.0 and
        // 1200.0, and toMinutes drops any leftover seconds.
        rangeBar.setRangePinsByValue((float) aviaDetailedFilterFragment.getPresenter().minDuration.toMinutes(), (float) aviaDetailedFilterFragment.getPresenter().maxDuration.toMinutes());
    }
}
