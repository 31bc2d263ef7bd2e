/*
 * Callback that asks the trip details fragment to request storage permission when invoked. It does
 * nothing else and returns `Unit`.
 */
package trips.actions;

import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TripDetailsRefreshAction extends Lambda implements Function0 {
    public final TripDetailsFragment fragment;

    public TripDetailsRefreshAction(TripDetailsFragment tripDetailsFragment) {
        super(0);
        this.fragment = tripDetailsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.requestStoragePermission();
        return Unit.INSTANCE;
    }
}
