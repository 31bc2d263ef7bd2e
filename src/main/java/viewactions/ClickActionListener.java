/*
 * Click listener that runs a stored no-argument action; variant 0 goes with PreApprovalView and
 * any other value with Toolbar, and both branches run the action the same way.
 */
package viewactions;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.global.ui.view.PreApprovalView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class ClickActionListener implements View.OnClickListener {
    public final Function0 action;
    public final int variant;

    /**
     * The action is not checked here; a null action gets through construction and fails only when
     * a click arrives.
     */
    public ClickActionListener(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    /**
     * The clicked View is ignored; the branch first checks the action for null, which throws, and
     * then invokes it.
     */
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Function0 action = this.action;
                int i = PreApprovalView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$listener");
                action.invoke();
                return;
            }
            default: {
                Function0 action = this.action;
                int i = Toolbar.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action, "$func");
                action.invoke();
                return;
            }
        }
    }
}
