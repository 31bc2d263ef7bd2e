/*
 * Show listener for a BaseTripBottomSheetFragment dialog. When the host allows dismissing on an
 * outside touch, it drives the sheet through the collapsed state with zero peek height and then
 * expands it.
 */
package app.ui.bottomsheet;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BaseTripBottomSheetFragment host;

    public BottomSheetShowListener(BaseTripBottomSheetFragment baseTripBottomSheetFragment) {
        this.host = baseTripBottomSheetFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BaseTripBottomSheetFragment baseTripBottomSheetFragment = this.host;
        Intrinsics.checkNotNullParameter(baseTripBottomSheetFragment, "this$0");
        if (baseTripBottomSheetFragment.isDismissOnTouchOutside()) {
            // Go through the collapsed state once, then open the sheet fully
            baseTripBottomSheetFragment.getSheetBehavior().setSkipCollapsed(false);
            baseTripBottomSheetFragment.getSheetBehavior().setPeekHeight(0);
            baseTripBottomSheetFragment.getSheetBehavior().setState(4);
            baseTripBottomSheetFragment.getSheetBehavior().setSkipCollapsed(true);
            baseTripBottomSheetFragment.getSheetBehavior().setState(3);
        }
    }
}
