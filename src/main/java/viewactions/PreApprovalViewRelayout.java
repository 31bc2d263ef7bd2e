/*
 * Zero-argument function object that posts a DelayedViewHideRunnable built from its
 * PreApprovalView and code 10 to that view and returns Unit, changing no field on the view first.
 */
package viewactions;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.global.ui.view.PreApprovalView;

public final class PreApprovalViewRelayout extends Lambda implements Function0 {
    public final PreApprovalView view;

    public PreApprovalViewRelayout(PreApprovalView preApprovalView) {
        super(0);
        this.view = preApprovalView;
    }

    @Override
    public final Object invoke() {
        PreApprovalView preApprovalView = this.view;
        int i = PreApprovalView.DEFAULT_VALUE;
        preApprovalView.getClass();
        PreApprovalView view = this.view;
        // post queues the runnable on the view's UI thread instead of running it now.
        view.post(new DelayedViewHideRunnable(view, 10));
        return Unit.INSTANCE;
    }
}
