package app.ui.util;

import com.appyvet.materialrangebar.RangeBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts the RangeBar listener to a two-string callback. Only a forwards the pin values; b and c
 * do nothing.
 */
public final class RangeChangeListener implements RangeBar.d_2 {

    public final Function2<String, String, Unit> callback;

    public RangeChangeListener(Function2<? super String, ? super String, Unit> function2) {
        this.callback = (Function2<String, String, Unit>) function2;
    }

    @Override
    public final void a(RangeBar rangeBar, String startPinValue, String endPinValue) {
        this.callback.invoke(startPinValue, endPinValue);
    }

    @Override
    public final void b(RangeBar rangeBar) {
    }

    @Override
    public final void c(RangeBar rangeBar) {
    }
}
