/*
 * Zero-argument function object that clears a ProgressView's showScheduled flag and, if the view
 * is not active, records the start time and shows its progressContainerView.
 */
package viewactions;

import app.task.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class ProgressViewShow extends Lambda implements Function0 {
    public final ProgressView view;

    public ProgressViewShow(ProgressView progressView) {
        super(0);
        this.view = progressView;
    }

    @Override
    public final Object invoke() {
        ProgressView progressView = this.view;
        progressView.showScheduled = false;
        // An active view keeps its earlier start time and is not shown again; only the flag
        // changes.
        if (!progressView.isActive) {
            progressView.startTimeMillis = System.currentTimeMillis();
            ViewUtils.show(this.view.findViewById(R.id.progressContainerView));
        }
        return Unit.INSTANCE;
    }
}
