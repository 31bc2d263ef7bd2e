/*
 * Reloads the train detailed filter fragment through its refresh method, and can be used both as a
 * Kotlin no-argument function and as a click listener. onClick ignores the clicked view and
 * delegates to invoke, which returns Unit.
 */
package app.train.filter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.train.filter.TrainDetailedFilterFragment;

import kotlin.jvm.internal.Lambda;

public final class TrainDetailedFilterResetAction extends Lambda implements Function0, android.view.View.OnClickListener {
    public final TrainDetailedFilterFragment fragment;

    public TrainDetailedFilterResetAction(TrainDetailedFilterFragment trainDetailedFilterFragment) {
        super(0);
        this.fragment = trainDetailedFilterFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }
}
