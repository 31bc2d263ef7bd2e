/*
 * Zero-argument callback that asks the trip-details presenter to restore one GarvaLin service,
 * identified by its id.
 */
package trips.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

public final class GarvaLinSelected extends Lambda implements Function0 {
    public final GarvaLin $service;
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // ServiceType.AVIA is fixed here rather than taken from the service, so the presenter
        // learns the category only from which callback was built.
        this.this$0.getPresenter().restoreService(this.$service.getId(), ServiceType.AVIA);
        return Unit.INSTANCE;
    }

    public GarvaLinSelected(TripDetailsFragment tripDetailsFragment, GarvaLin garvaLin) {
        super(0);
        this.this$0 = tripDetailsFragment;
        this.$service = garvaLin;
    }
}
