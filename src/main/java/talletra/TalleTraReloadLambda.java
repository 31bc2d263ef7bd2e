/*
 * Makes a trip expenses fragment refresh. It can be used both as a Kotlin zero-argument function
 * and as a view click listener.
 */
package talletra;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.TalleTraFragment;

public final class TalleTraReloadLambda extends Lambda implements Function0, android.view.View.OnClickListener {
    public final TalleTraFragment fragment;

    public TalleTraReloadLambda(TalleTraFragment talleTraFragment) {
        super(0);
        this.fragment = talleTraFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The clicked view is ignored; a click does exactly what invoke does.
        invoke();
    }
}
