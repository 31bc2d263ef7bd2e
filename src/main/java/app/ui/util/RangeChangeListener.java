package app.ui.util;

import com.appyvet.materialrangebar.RangeBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts the RangeBar listener to a two-string callback. Only onRangeChangeListener forwards the
 * pin values; the touch callbacks do nothing.
 */
public final class RangeChangeListener implements RangeBar.OnRangeBarChangeListener {

    public final Function2<String, String, Unit> callback;

    public RangeChangeListener(Function2<? super String, ? super String, Unit> function2) {
        this.callback = (Function2<String, String, Unit>) function2;
    }

    @Override
    public final void onRangeChangeListener(RangeBar rangeBar, String startPinValue, String endPinValue) {
        this.callback.invoke(startPinValue, endPinValue);
    }

    @Override
    public final void onTouchEnded(RangeBar rangeBar) {
    }

    @Override
    public final void onTouchStarted(RangeBar rangeBar) {
    }
}
