/*
 * Refresh action for the train seats web screen, usable both as a no-argument function and as a
 * view click listener. A click simply calls invoke, which asks the web fragment to refresh and
 * returns Unit.
 */
package app.train;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsWebFragment;

public final class TrainSeatsWebRetryAction extends Lambda implements Function0, android.view.View.OnClickListener {
    public final TrainSeatsWebFragment fragment;

    public TrainSeatsWebRetryAction(TrainSeatsWebFragment trainSeatsWebFragment) {
        super(0);
        this.fragment = trainSeatsWebFragment;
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
