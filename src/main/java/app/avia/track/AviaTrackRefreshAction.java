/*
 * Refresh callback for the track fragment that works both as a Kotlin zero-argument function and
 * as a view click listener; either way it ends in fragment.refresh().
 */
package app.avia.track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.trips.track.GarvaLinTrackFragment;

public final class AviaTrackRefreshAction extends Lambda implements Function0, android.view.View.OnClickListener {

    public final GarvaLinTrackFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }

    public AviaTrackRefreshAction(GarvaLinTrackFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
