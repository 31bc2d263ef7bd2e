/*
 * Calls a stored no-argument action when a view's queue runs it, and each of its nine branches
 * does the same null check followed by invoke. Codes map to views as 0 and 1 BookingProgressView,
 * 2 PreApprovalView, 3 to 5 ProgressView, and 6, 7 and all other values TrackServiceView. The
 * numbering differs from MultiViewActionRunnable, so the same code points to a different view in
 * each class.
 */
package viewactions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.PreApprovalView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.TrackServiceView;

// Runs the wrapped action; the variant selects the view class it was created for.
public final class ProgressViewActionRunnable implements Runnable {
    public final Function0 action;
    public final int variant;

    /**
     * The action is stored unchecked; a null one shows up only when run is called.
     */
    public ProgressViewActionRunnable(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void run() {
        // Values above 7 or below 0 go to the default branch.
        switch (this.variant) {
            case 0: {
                Function0 action = this.action;
                int i = BookingProgressView.DEFAULT_VALUE;
                // A null action throws here, reported under the name "$tmp0".
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 1: {
                Function0 action = this.action;
                int i = BookingProgressView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // The only code that belongs to PreApprovalView.
            case 2: {
                Function0 action = this.action;
                int i = PreApprovalView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // Codes 3 to 5 read ProgressView.DEFAULT_STATE.
            case 3: {
                Function0 action = this.action;
                int i = ProgressView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 4: {
                Function0 action = this.action;
                int i = ProgressView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 5: {
                Function0 action = this.action;
                int i = ProgressView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 6: {
                Function0 action = this.action;
                int i = TrackServiceView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            case 7: {
                Function0 action = this.action;
                int i = TrackServiceView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            }
            // Shares TrackServiceView with codes 6 and 7.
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
