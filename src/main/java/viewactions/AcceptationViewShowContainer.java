/*
 * Zero-argument function object that makes the acceptationContainerView child of its
 * AcceptationView visible through ViewUtils.show and returns Unit. The show happens inside the
 * call, while the matching relayout action posts its work for later.
 */
package viewactions;

import app.task.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.AcceptationView;

public final class AcceptationViewShowContainer extends Lambda implements Function0 {
    public final AcceptationView view;

    public AcceptationViewShowContainer(AcceptationView acceptationView) {
        super(0);
        this.view = acceptationView;
    }

    @Override
    public final Object invoke() {
        AcceptationView acceptationView = this.view;
        int i = AcceptationView.DEFAULT_VALUE;
        acceptationView.getClass();
        System.currentTimeMillis();
        AcceptationView view = this.view;
        view.getClass();
        // findViewById searches only this view's own hierarchy, so the container must be a
        // descendant of the AcceptationView.
        ViewUtils.show(view.findViewById(R.id.acceptationContainerView));
        return Unit.INSTANCE;
    }
}
