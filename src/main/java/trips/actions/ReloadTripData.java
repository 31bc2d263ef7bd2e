/*
 * Zero-argument callback bound to one trip-details fragment, whose invoke only calls
 * requestStoragePermission on it. ReloadTalleTra, ReloadTripFiles and ReloadTripStatus do exactly
 * the same.
 */
package trips.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

public final class ReloadTripData extends Lambda implements Function0 {
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.this$0.requestStoragePermission();
        return Unit.INSTANCE;
    }

    public ReloadTripData(TripDetailsFragment tripDetailsFragment) {
        super(0);
        this.this$0 = tripDetailsFragment;
    }
}
