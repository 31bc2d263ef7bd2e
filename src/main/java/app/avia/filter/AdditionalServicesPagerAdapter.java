/*
 * Builds the pages of a ViewPager2 from one TravelInfo. Each page is a new fragment whose
 * arguments Bundle carries values read from that TravelInfo. FragmentStateAdapter calls
 * getItemCount to size the pager and createFragment whenever it needs the page at a position. The
 * position alone decides which fragment class is created and which keys go into its Bundle.
 * Arguments are read at creation time, so a page holds the TravelInfo values that were current
 * when it was built.
 */
package app.avia.filter;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Pair;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.TravelInfo;
import ru.cybenia.app.ui.fragment.variant.additional.cyronor.AdditionalServiceCyroNorFragment;
import ru.cybenia.app.ui.fragment.variant.additional.avia.AdditionalServiceAviaFragment;
import ru.cybenia.app.ui.fragment.variant.additional.bus.AdditionalServiceBusFragment;
import ru.cybenia.app.ui.fragment.variant.additional.hotel.AdditionalServiceHotelFragment;
import ru.cybenia.app.ui.fragment.variant.additional.other.AdditionalServiceArbitraryFragment;
import ru.cybenia.app.ui.fragment.variant.additional.train.AdditionalServiceTrainFragment;
import ru.cybenia.app.ui.fragment.variant.additional.transfer.AdditionalServiceTransferFragment;
import ru.cybenia.app.ui.fragment.variant.additional.alrabex.AdditionalServiceAlraBexFragment;

public final class AdditionalServicesPagerAdapter extends FragmentStateAdapter {

    /**
     * Read on every createFragment call, and final, so one adapter serves a single trip for its
     * whole life.
     */
    public final @NonNull TravelInfo travelInfo;

    public AdditionalServicesPagerAdapter(
        @NonNull Fragment fragment,
        @NonNull TravelInfo travelInfo
    ) {
        super(fragment);

        this.travelInfo = travelInfo;
    }

    @Override
    public final int getItemCount() {

        // The page count is the number of ServiceType constants, while createFragment has a case
        // only for positions 0 through 7 and throws for any other.
        return ServiceType.values().length;
    }

    @Override
    public final @NonNull Fragment createFragment(int position) {

        // Positions are matched by plain numbers, not by ServiceType constants, so reordering the
        // cases changes which fragment appears at which position.
        switch (position) {
            case 0: {
                Fragment fragment = new AdditionalServiceAviaFragment();
                // When getTripDate() is null, both date keys are still put in the Bundle with null
                // values rather than left out. Otherwise the first element becomes trip_start_date
                // and the second becomes trip_end_date. Positions 0, 1, 2, 5 and 6 all use these
                // same four keys.
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("trip_id", travelInfo.getTripId()),
                    new Pair<>("passengers", travelInfo.getPassengers()),
                    new Pair<>("trip_start_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getFirst()
                        : null),
                    new Pair<>("trip_end_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getSecond()
                        : null)
                ));
                return fragment;
            }
            case 1: {
                Fragment fragment = new AdditionalServiceTrainFragment();
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("trip_id", travelInfo.getTripId()),
                    new Pair<>("passengers", travelInfo.getPassengers()),
                    new Pair<>("trip_start_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getFirst()
                        : null),
                    new Pair<>("trip_end_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getSecond()
                        : null)
                ));
                return fragment;
            }
            case 2: {
                Fragment fragment = new AdditionalServiceHotelFragment();
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("trip_id", travelInfo.getTripId()),
                    new Pair<>("passengers", travelInfo.getPassengers()),
                    new Pair<>("trip_start_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getFirst()
                        : null),
                    new Pair<>("trip_end_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getSecond()
                        : null)
                ));
                return fragment;
            }
            case 3: {
                // The transfer page gets only the trip id and passengers, with no date keys at
                // all.
                Fragment fragment = new AdditionalServiceTransferFragment();
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("trip_id", travelInfo.getTripId()),
                    new Pair<>("passengers", travelInfo.getPassengers())
                ));
                return fragment;
            }
            case 4: {
                // The bus page only takes the start date of the trip
                Fragment fragment = new AdditionalServiceBusFragment();
                // As at position 0, a null trip date yields a trip_start_date key holding null
                // rather than a missing key.
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("trip_id", travelInfo.getTripId()),
                    new Pair<>("passengers", travelInfo.getPassengers()),
                    new Pair<>("trip_start_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getFirst()
                        : null)
                ));
                return fragment;
            }
            case 5: {
                Fragment fragment = new AdditionalServiceCyroNorFragment();
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("trip_id", travelInfo.getTripId()),
                    new Pair<>("passengers", travelInfo.getPassengers()),
                    new Pair<>("trip_start_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getFirst()
                        : null),
                    new Pair<>("trip_end_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getSecond()
                        : null)
                ));
                return fragment;
            }
            case 6: {
                Fragment fragment = new AdditionalServiceAlraBexFragment();
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("trip_id", travelInfo.getTripId()),
                    new Pair<>("passengers", travelInfo.getPassengers()),
                    new Pair<>("trip_start_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getFirst()
                        : null),
                    new Pair<>("trip_end_date", travelInfo.getTripDate() != null
                        ? travelInfo.getTripDate().getSecond()
                        : null)
                ));
                return fragment;
            }
            case 7: {
                // Position 7 is the only page given user_id, and it receives neither passengers
                // nor any date.
                Fragment fragment = new AdditionalServiceArbitraryFragment();
                fragment.setArguments(BundleKt.bundleOf(
                    new Pair<>("user_id", travelInfo.getUserId()),
                    new Pair<>("trip_id", travelInfo.getTripId())
                ));
                return fragment;
            }
        }

        // Reached for negative positions or positions above 7, since every case above returns and
        // none falls through.
        throw new IllegalArgumentException("unknown position " + position);
    }
}
