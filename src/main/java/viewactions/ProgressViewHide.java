/*
 * Zero-argument function object that clears a ProgressView's hideScheduled flag, resets its start
 * time to minus one and posts a DelayedViewHideRunnable with code 11 to the view.
 */
package viewactions;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.global.ui.view.ProgressView;

public final class ProgressViewHide extends Lambda implements Function0 {
    public final ProgressView view;

    public ProgressViewHide(ProgressView progressView) {
        super(0);
        this.view = progressView;
    }

    @Override
    public final Object invoke() {
        ProgressView progressView = this.view;
        progressView.hideScheduled = false;
        // Minus one is the reset value; ProgressViewShow writes the current time here when it
        // shows an inactive view.
        progressView.startTimeMillis = -1L;
        ProgressView view = this.view;
        view.post(new DelayedViewHideRunnable(view, 11));
        return Unit.INSTANCE;
    }
}
