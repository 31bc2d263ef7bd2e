/*
 * Zero-argument Kotlin function object that refreshes the given trip requests fragment when
 * invoked and returns Unit, so it can be passed wherever a no-argument Kotlin callback is
 * expected.
 */
package trips.request;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.desktop.request.TripRequestsFragment;

public final class TripRequestsRefreshAction extends Lambda implements Function0 {
    public final TripRequestsFragment tripRequestsFragment;

    public TripRequestsRefreshAction(TripRequestsFragment fragment) {
        super(0);
        this.tripRequestsFragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.tripRequestsFragment.refresh();
        return Unit.INSTANCE;
    }
}
