/*
 * Click listener that runs a stored action in one of three ways, chosen by variant. Code 0, tied
 * to PreApprovalView, requires a non-null action. Code 1, tied to Toolbar, treats a null action as
 * doing nothing. Any other code, tied to AppActivity, invokes the action with no check at all.
 */
package viewactions;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.global.ui.view.PreApprovalView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.ui.AppActivity;

public final class OptionalClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int variant;

    public OptionalClickListener(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            // Throws at click time if the action is null.
            case 0: {
                Function0 action = this.action;
                int i = PreApprovalView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$listener");
                action.invoke();
                return;
            }
            // The only branch that accepts a null action; the click is then ignored.
            case 1: {
                Function0 action = this.action;
                int i = Toolbar.DEFAULT_VALUE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            // With no null check, a null action fails with a NullPointerException from the invoke
            // call itself.
            default: {
                Function0 action = this.action;
                int i = AppActivity.DEFAULT_VALUE;
                action.invoke();
                return;
            }
        }
    }
}
