/*
 * Zero-argument function object that clears a PreApprovalView's showScheduled flag and makes its
 * container child visible.
 */
package viewactions;

import app.task.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.PreApprovalView;

public final class PreApprovalViewShowContainer extends Lambda implements Function0 {
    public final PreApprovalView view;

    public PreApprovalViewShowContainer(PreApprovalView preApprovalView) {
        super(0);
        this.view = preApprovalView;
    }

    @Override
    public final Object invoke() {
        PreApprovalView preApprovalView = this.view;
        preApprovalView.showScheduled = false;
        System.currentTimeMillis();
        preApprovalView.getClass();
        // Unlike the booking and progress show actions, no active check guards this, so the
        // container is shown on every call.
        ViewUtils.show(this.view.findViewById(R.id.container));
        return Unit.INSTANCE;
    }
}
