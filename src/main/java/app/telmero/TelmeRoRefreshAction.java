/*
 * Zero-argument action that refreshes the TelmeRo fragment. It also serves as a click listener
 * whose onClick just calls invoke, so both routes do the same work.
 */
package app.telmero;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.telmero.TelmeRoFragment;

public final class TelmeRoRefreshAction extends Lambda implements Function0, android.view.View.OnClickListener {

    public final TelmeRoFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    /** The toolbar's back button runs the same action. */
    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }

    public TelmeRoRefreshAction(TelmeRoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
