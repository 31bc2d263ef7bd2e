/*
 * A one-argument callback that receives the chosen GarvaLin.Direction; the direction is
 * null-checked but not passed on. invoke reads the trip id and service id from the fragment's
 * presenter at call time. It then hands a GarvaLinDirectionsFragment screen to the navigator's
 * replaceWith, with the ids under "trip_id" and "service_id".
 */
package app.service.actions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.navigation2.AppNavigator;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;
import ru.cybenia.app.ui.fragment.service.GarvaLinDirectionsFragment;

import app.navigation4.FragmentScreenKt;

/**
 * Opens GarvaLinDirectionsFragment for the current trip and service when a direction is chosen.
 */
public final class GarvaLinDirectionsOpenAction extends Lambda implements Function1<GarvaLin.Direction, Unit> {

    public final GarvaLinDetailFragment fragment;

    public GarvaLinDirectionsOpenAction(final GarvaLinDetailFragment garvaLinDetailFragment) {
        // Arity 1 matches the single Direction parameter of invoke.
        super(1);
        this.fragment = garvaLinDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Unit invoke(final GarvaLin.Direction direction) {
        // A null direction throws here, before any navigation, even though its value is not used
        // afterwards.
        Intrinsics.checkNotNullParameter(direction, "it");
        final GarvaLinDetailFragment serviceFragment = fragment;
        GarvaLinDetailFragment.Companion companion = GarvaLinDetailFragment.Companion;
        // getViewModel returns the AppNavigator that performs the screen change.
        final AppNavigator viewModel = serviceFragment.getViewModel();
        // Each id comes from a separate requirePresenter call and is boxed as a Long in its Pair.
        final long tripId = serviceFragment.requirePresenter().getTripId();
        final long serviceId = serviceFragment.requirePresenter().getServiceId();
        GarvaLinDirectionsFragment.Companion directionsCompanion = GarvaLinDirectionsFragment.Companion;
        // replaceWith is used here, while the cyronor PDF action uses navigateTo.
        viewModel.replaceWith(
                FragmentScreenKt.fragmentScreen(
                        Reflection.getOrCreateKotlinClass(GarvaLinDirectionsFragment.class),
                        new Pair[]{
                                new Pair<>("trip_id", tripId),
                                new Pair<>("service_id", serviceId)
                        }
                )
        );
        return Unit.INSTANCE;
    }

}
