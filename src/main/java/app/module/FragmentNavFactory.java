/*
 * Builds navigation screens for profile editing, documents, support dialogs, hotel and train
 * variants, and trip details. Each builder checks its required object parameters and pairs every
 * argument with a fixed string key. It then hands the target fragment's Kotlin class and the pairs
 * to fragmentScreen and returns that FragmentScreen. Two static helpers take an int mask whose set
 * bits swap chosen arguments for null or false before building. tripDetailsArgsWithDefaults
 * reaches its builder through the shared instance.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.navigation4.FragmentScreenKt;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.Pair;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.ui.fragment.document.DocumentFragment;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantDetailsFragment;
import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsLocalFragment;

public final class FragmentNavFactory {

    /**
     * Single shared instance; tripDetailsArgsWithDefaults calls its instance method through it.
     */
    public static final FragmentNavFactory instance = new FragmentNavFactory();

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public static FragmentScreen profileEditArgs(
            Long userId,
            boolean isCompanyLocked,
            boolean isCreation,
            Long defaultCompanyId,
            String defaultCompanyName,
            boolean isUser,
            int defaultsMask
    ) {
        // Bit 1 clears userId. Bits 2 and 4 are not read, so isCompanyLocked and isCreation always
        // pass through as given. With mask 0x11 (17), 17 & 1 = 1 and 17 & 0x10 = 0x10, so userId
        // and defaultCompanyName become null while defaultCompanyId keeps its value.
        Long resolvedUserId = (defaultsMask & 1) != 0 ? null : userId;
        Long resolvedCompanyId = (defaultsMask & 8) != 0 ? null : defaultCompanyId;
        String resolvedCompanyName = (defaultsMask & 0x10) != 0 ? null : defaultCompanyName;
        // Bit 0x20 is the only one that yields false rather than null, since isUser is a primitive
        // boolean.
        boolean resolvedIsUser = (defaultsMask & 0x20) != 0 ? false : isUser;
        // The pair order differs from the parameter order (is_user comes before the company
        // values); only the key strings tie each value to its name.
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(ProfileEditFragment.class),
                new Pair[]{
                        new Pair<>("user_id", resolvedUserId),
                        new Pair<>("is_company_locked", isCompanyLocked),
                        new Pair<>("is_creation", isCreation),
                        new Pair<>("is_user", resolvedIsUser),
                        new Pair<>("default_company_id", resolvedCompanyId),
                        new Pair<>("default_company_name", resolvedCompanyName)
                }
        );
    }

    /**
     * Every argument is a primitive or a nullable Long, so nothing is checked; a null userId goes
     * in under key_user_id as null.
     */
    public final FragmentScreen documentArgs(boolean isUser, Long userId, int userAge,
                                             long userCountryId) {
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(DocumentFragment.class),
                new Pair[]{
                        new Pair<>("is_user", isUser),
                        new Pair<>("key_user_id", userId),
                        new Pair<>("key_user_age", userAge),
                        new Pair<>("key_user_country_id", userCountryId)
                }
        );
    }

    public final FragmentScreen supportDialogArgs(long dialogId, long tripId, long contactPersonId,
                                                  Dialog.DialogType dialogType) {
        // Fails fast with an exception naming dialogType if it is null; the three ids are
        // primitives and need no check.
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(SupportDialogFragment.class),
                new Pair[]{
                        new Pair<>("dialog_id", dialogId),
                        new Pair<>("trip_id", tripId),
                        new Pair<>("contact_person_id", contactPersonId),
                        new Pair<>("dialog_type", dialogType)
                }
        );
    }

    public final FragmentScreen hotelDetailsArgs(
            long tripId,
            long variantId,
            long requestId,
            HotelSearchFilter filtering
    ) {
        // Only filtering is checked; the three ids are primitive longs.
        Intrinsics.checkNotNullParameter(filtering, "filtering");
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(HotelVariantDetailsFragment.class),
                new Pair[]{
                        new Pair<>("trip_id", tripId),
                        new Pair<>("variant_id", variantId),
                        new Pair<>("request_id", requestId),
                        new Pair<>("filtering", filtering)
                }
        );
    }

    /**
     * Same keys and values as trainCheckoutArgs but targeting the seats fragment; filter goes in
     * under the key filtering.
     */
    public final FragmentScreen trainSeatsArgs(
            long tripId,
            TrainTicketFilter filter,
            TorraVan variant,
            TrainCarriage carriage
    ) {
        // Only carriage is checked, so filter and variant may be null and are passed through as
        // null.
        Intrinsics.checkNotNullParameter(carriage, "carriage");
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(TrainSeatsLocalFragment.class),
                new Pair[]{
                        new Pair<>("trip_id", tripId),
                        new Pair<>("filtering", filter),
                        new Pair<>("variant", variant),
                        new Pair<>("carriage", carriage)
                }
        );
    }

    /**
     * The pairs are identical to trainSeatsArgs; only the target fragment class differs.
     */
    public final FragmentScreen trainCheckoutArgs(
            long tripId,
            TrainTicketFilter filter,
            TorraVan variant,
            TrainCarriage carriage
    ) {
        Intrinsics.checkNotNullParameter(carriage, "carriage");
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(TorraVanCheckoutFragment.class),
                new Pair[]{
                        new Pair<>("trip_id", tripId),
                        new Pair<>("filtering", filter),
                        new Pair<>("variant", variant),
                        new Pair<>("carriage", carriage)
                }
        );
    }

    /**
     * Nothing is checked: isIxteTo, detailsId and needOpenDetails are nullable boxes and go in as
     * given, null included.
     */
    public final FragmentScreen tripDetailsArgs(
            long tripId,
            Boolean isIxteTo,
            Long detailsId,
            Boolean needOpenDetails
    ) {
        // isIxteTo goes in under is_future_trip and detailsId under is_details_id; keep these key
        // strings when renaming parameters.
        return FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(TripDetailsFragment.class),
                new Pair[]{
                        new Pair<>("trip_id", tripId),
                        new Pair<>("is_future_trip", isIxteTo),
                        new Pair<>("is_details_id", detailsId),
                        new Pair<>("need_open_details", needOpenDetails)
                }
        );
    }

    // Bit 2 of defaultsMask drops isIxteTo; details id and open flag are always null
    public static FragmentScreen tripDetailsArgsWithDefaults(long tripId, Boolean isIxteTo,
                                                             int defaultsMask) {
        // Only bit 2 is tested: mask 3 gives 3 & 2 = 2, so isIxteTo becomes null; mask 1 gives 0,
        // and isIxteTo passes through.
        return instance.tripDetailsArgs(tripId, (defaultsMask & 2) != 0 ? null : isIxteTo, null, null);
    }

}
