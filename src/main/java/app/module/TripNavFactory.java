/*
 * Builds navigation screens for the additional services screen and a support dialog fragment. Each
 * builder checks its required object parameters, pairs every argument with a fixed string key and
 * passes the target Kotlin class with the pairs to fragmentScreen.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.time.LocalDate;
import app.navigation4.FragmentScreenKt;
import app.ui.click2.AdditionalServicesScreen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import java.util.List;
import kotlin.Pair;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.support.Dialog;
import support.dialog2.DialogArgsFragment;

public final class TripNavFactory {

    /**
     * Single shared instance; both builders are instance methods.
     */
    public static final TripNavFactory instance = new TripNavFactory();

    public final FragmentScreen tripArgs(
            long tripId,
            long companyId,
            List<Passenger> passengers,
            ServiceType selectedService,
            Boolean isUser,
            LocalDate startDate,
            LocalDate endDate
    ) {
        // passengers and selectedService must be non-null; isUser, startDate and endDate are
        // nullable and go in as given.
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        Intrinsics.checkNotNullParameter(selectedService, "selectedService");
        // Every key carries a key_ prefix, unlike the unprefixed keys of dialogArgs.
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(AdditionalServicesScreen.class),
                new Pair[]{
                        new Pair<>("key_trip_id", tripId),
                        new Pair<>("key_company_id", companyId),
                        new Pair<>("key_passengers", passengers),
                        new Pair<>("key_selected_service", selectedService),
                        new Pair<>("key_is_user", isUser),
                        new Pair<>("key_start_date", startDate),
                        new Pair<>("key_end_date", endDate)
                }
        );
    }

    /**
     * Uses the same four keys and null check as FragmentNavFactory.supportDialogArgs, but targets
     * DialogArgsFragment.
     */
    public final FragmentScreen dialogArgs(long dialogId, long tripId, long contactPersonId,
                                           Dialog.DialogType dialogType) {
        // dialogType is the only object argument and the only one checked.
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(DialogArgsFragment.class),
                new Pair[]{
                        new Pair<>("dialog_id", dialogId),
                        new Pair<>("trip_id", tripId),
                        new Pair<>("contact_person_id", contactPersonId),
                        new Pair<>("dialog_type", dialogType)
                }
        );
    }

}
