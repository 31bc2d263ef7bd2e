/*
 * Calls a stored no-argument action when a view's queue runs it. Its twelve branches all do the
 * same thing, a null check on the action and then invoke, so the variant changes nothing but which
 * view class's constant is read. Codes group as 0 AcceptationView, 1 to 3 BookingProgressView, 4
 * and 5 PreApprovalView, 6 to 8 ProgressView, and 9, 10 and every other value TrackServiceView.
 */
package viewactions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.global.ui.view.AcceptationView;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.PreApprovalView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.TrackServiceView;

// Runs the wrapped action; the variant selects the view class it was created for.
public final class MultiViewActionRunnable implements Runnable {
    public final Function0 action;
    public final int variant;

    /**
     * Neither argument is checked here; a null action is caught only when run is called.
     */
    public MultiViewActionRunnable(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void run() {
        // Any value outside 0 to 10, negative ones included, falls through to the TrackServiceView
        // branch.
        switch (this.variant) {
            case 0: {
                Function0 action = this.action;
                int i = AcceptationView.DEFAULT_VALUE;
                // A null action throws here, reported under the name "$tmp0", before invoke, so
                // the failure happens inside run on whichever thread runs it.
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // Codes 1, 2 and 3 all belong to BookingProgressView and behave identically.
            case 1: {
                Function0 action = this.action;
                int i = BookingProgressView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 2: {
                Function0 action = this.action;
                int i = BookingProgressView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 3: {
                Function0 action = this.action;
                int i = BookingProgressView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // Codes 4 and 5 both read PreApprovalView's constant.
            case 4: {
                Function0 action = this.action;
                int i = PreApprovalView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 5: {
                Function0 action = this.action;
                int i = PreApprovalView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // Codes 6 to 8 read ProgressView.DEFAULT_STATE instead of a DEFAULT_VALUE field.
            case 6: {
                Function0 action = this.action;
                int i = ProgressView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 7: {
                Function0 action = this.action;
                int i = ProgressView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 8: {
                Function0 action = this.action;
                int i = ProgressView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // Codes 9 and 10 share TrackServiceView with the default branch.
            case 9: {
                Function0 action = this.action;
                int i = TrackServiceView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 10: {
                Function0 action = this.action;
                int i = TrackServiceView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // Reached for 11 and for any code not listed above.
            default: {
                Function0 action = this.action;
                int i = TrackServiceView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
        }
    }
}
