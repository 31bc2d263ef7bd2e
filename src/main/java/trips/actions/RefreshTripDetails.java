/*
 * Zero-argument callback that holds only the trip-details fragment and, when invoked, calls its
 * refresh and returns Unit. No service or presenter is involved.
 */
package trips.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

public final class RefreshTripDetails extends Lambda implements Function0 {
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.this$0.refresh();
        return Unit.INSTANCE;
    }

    public RefreshTripDetails(TripDetailsFragment tripDetailsFragment) {
        super(0);
        this.this$0 = tripDetailsFragment;
    }
}
