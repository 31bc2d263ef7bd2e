/*
 * Click handler that resets the detailed filter's range bar: it hides the clear icon and moves the
 * bar's pins back to the minimum and maximum given at construction.
 */
package avia.filter.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.task.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;

public final class AviaRangeResetClickListener implements View.OnClickListener {
    public final AviaDetailedFilterFragment fragment;
    /**
     * Both bounds are captured once when the listener is built, so a later change of the allowed
     * range is not seen until a new listener is made.
     */
    public final float maxValue;
    public final float minValue;
    public final AppCompatImageView view;

    public AviaRangeResetClickListener(AppCompatImageView appCompatImageView, AviaDetailedFilterFragment aviaDetailedFilterFragment, float f, float f2) {
        this.view = appCompatImageView;
        this.fragment = aviaDetailedFilterFragment;
        this.minValue = f;
        this.maxValue = f2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = this.view;
        AviaDetailedFilterFragment aviaDetailedFilterFragment = this.fragment;
        float f = this.minValue;
        float f2 = this.maxValue;
        AviaDetailedFilterFragment.Companion companion = AviaDetailedFilterFragment.Companion;
        Intrinsics.checkNotNullParameter(appCompatImageView, "$this_apply");
        Intrinsics.checkNotNullParameter(aviaDetailedFilterFragment, "this$0");
        ViewUtils.hide(appCompatImageView);
        // Pins are set by value, not by index; with minValue 100 and maxValue 900, the bar returns
        // to its full span of 100 to 900.
        aviaDetailedFilterFragment.getBinding().rangeBar.setRangePinsByValue(f, f2);
    }
}
