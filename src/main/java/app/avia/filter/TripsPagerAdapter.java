/*
 * Gives a ViewPager2 two pages of trips. Both are created by TripsPageFragment.factory and differ
 * only in the boolean passed to newInstance. TripsTab pairs each page with a position and a title
 * string resource. createFragment maps the requested position to a tab through findByIndex, then
 * picks the flag from that tab.
 */
package app.avia.filter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;

public final class TripsPagerAdapter extends FragmentStateAdapter {

    public enum TripsTab {
        ALL(0, R.string.trips_page_all),
        FAVORITES(1, R.string.trips_page_favorites);

        private final int index;
        private final int titleRes;

        private static final EnumEntries<TripsTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion();

        public static final class Companion {

            /**
             * Returns the tab whose index equals the argument, so 0 gives ALL and 1 gives
             * FAVORITES. Any other value, such as 2 or -1, throws NoSuchElementException.
             */
            public final TripsTab findByIndex(int index) {

                for (TripsTab tab : values()) {
                    if (tab.getIndex() == index) {
                        return tab;
                    }
                }

                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }

        TripsTab(int index, int titleRes) {
            this.index = index;
            this.titleRes = titleRes;
        }

        public static EnumEntries<TripsTab> getEntries() {
            return $ENTRIES;
        }

        public final int getIndex() {
            return index;
        }

        public final int getTitleRes() {
            return titleRes;
        }
    }

    public TripsPagerAdapter(Fragment host) {
        super(host);
    }

    @Override
    public final int getItemCount() {
        // Both indices, 0 and 1, lie below this count of 2, so findByIndex resolves every position
        // the pager requests.
        return TripsTab.values().length;
    }

    @Override
    public final @NonNull Fragment createFragment(int position) {

        var tab = TripsTab.Companion.findByIndex(position);

        if (tab == TripsTab.ALL) {
            // ALL passes false and FAVORITES passes true; the two pages differ only in this flag.
            return TripsPageFragment.factory.newInstance(false);
        } else if (tab == TripsTab.FAVORITES) {
            return TripsPageFragment.factory.newInstance(true);
        }

        // Only reached if a tab is added without a branch above.
        throw new NoWhenBranchMatchedException();
    }

}
