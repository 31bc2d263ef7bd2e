/*
 * Supplies two hotel-result pages, a list and a map, to a ViewPager2, each built from public
 * fields the host fills in. The HotelVariantsTab enum ties each page to a position and a title
 * string resource. createFragment finds the tab whose index equals the requested position and then
 * chooses the fragment. searchFilter must be assigned before the pager asks for pages. Only the
 * list page also receives the search id.
 */
package app.avia.filter;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantMapFragment;

public final class HotelVariantsPagerAdapter extends FragmentStateAdapter {

    public HotelVariantsPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Read when each page is created, so a later assignment reaches only pages created after it.
     */
    public HotelSearchFilter searchFilter;
    public long tripId;
    public @NonNull String searchId = "";

    public enum HotelVariantsTab {
        LIST(0, R.string.hotels),
        MAP(1, R.string.hotel_variants_map);

        private final int index;
        private final int textRes;

        private static final EnumEntries<HotelVariantsTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }

        HotelVariantsTab(int index, int textRes) {
            this.index = index;
            this.textRes = textRes;
        }

        public static EnumEntries<HotelVariantsTab> getEntries() {
            return $ENTRIES;
        }

        public final int getIndex() {
            return index;
        }

        public final int getTextRes() {
            return textRes;
        }
    }

    @Override
    public final int getItemCount() {
        // Two pages, LIST at position 0 and MAP at position 1; each tab's index matches its order
        // in the enum.
        return HotelVariantsTab.values().length;
    }

    @Override
    public final @NonNull Fragment createFragment(int position) {

        // Looking tabs up by their index field, rather than by enum order, keeps a position tied
        // to the index declared for each tab.
        for (HotelVariantsTab tab : HotelVariantsTab.values()) {
            if (tab.getIndex() == position) {
                switch (tab) {
                    case LIST: {
                        // The filter must be set before the pages are created
                        Objects.requireNonNull(searchFilter);
                        Fragment fragment = new HotelVariantListFragment();
                        fragment.setArguments(BundleKt.bundleOf(
                            new Pair<>("trip_id", tripId),
                            new Pair<>("filtering", searchFilter),
                            new Pair<>("search_id", searchId)
                        ));
                        return fragment;
                    }
                    case MAP: {
                        // A null filter fails here with NullPointerException instead of a null
                        // being stored under filtering.
                        Objects.requireNonNull(searchFilter);
                        Fragment fragment = new HotelVariantMapFragment();
                        fragment.setArguments(BundleKt.bundleOf(
                            new Pair<>("trip_id", tripId),
                            new Pair<>("filtering", searchFilter)
                        ));
                        return fragment;
                    }
                }

                // Only reached if a tab is added without a case in the switch.
                throw new NoWhenBranchMatchedException();
            }
        }

        // Thrown for any position that no tab's index equals, such as 2 or -1.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
