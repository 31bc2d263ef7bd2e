/*
 * Zero-argument function object that, when invoked, posts a DelayedViewHideRunnable built from its
 * AcceptationView and the code 14 to that view and returns Unit.
 */
package viewactions;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.global.ui.view.AcceptationView;

public final class AcceptationViewRelayout extends Lambda implements Function0 {
    public final AcceptationView view;

    public AcceptationViewRelayout(AcceptationView acceptationView) {
        super(0);
        this.view = acceptationView;
    }

    @Override
    public final Object invoke() {
        AcceptationView acceptationView = this.view;
        int i = AcceptationView.DEFAULT_VALUE;
        acceptationView.getClass();
        AcceptationView view = this.view;
        // Posting puts the work on the view's UI thread queue for a later pass instead of running
        // it inside this call.
        view.post(new DelayedViewHideRunnable(view, 14));
        return Unit.INSTANCE;
    }
}
