/*
 * Offers two pages of support dialogs to a ViewPager2. Both are built by
 * SupportDialogsFragment.FACTORY and differ only in the boolean passed to newInstance.
 * SupportDialogsTab gives each page a position and a title string resource. fromPosition turns the
 * position ViewPager2 asks for back into a tab, which then picks the flag.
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
import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment;

public final class SupportDialogsPagerAdapter extends FragmentStateAdapter {

    public enum SupportDialogsTab {
        ALL(0, R.string.title_support_all_dialogs),
        ONLY_MY_DIALOGS(1, R.string.title_support_only_my_messages);

        private final int index;
        private final int textResource;

        private static final EnumEntries<SupportDialogsTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion();

        public static final class Companion {

            /**
             * Scans the constants for the one whose index equals the argument, so 0 gives ALL and
             * 1 gives ONLY_MY_DIALOGS. An index no tab has, such as 2, throws
             * NoSuchElementException.
             */
            public final SupportDialogsTab fromPosition(int index) {

                for (SupportDialogsTab tab : values()) {
                    if (tab.getIndex() == index) {
                        return tab;
                    }
                }

                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }

        SupportDialogsTab(int index, int textResource) {
            this.index = index;
            this.textResource = textResource;
        }

        public static EnumEntries<SupportDialogsTab> getEntries() {
            return $ENTRIES;
        }

        public final int getIndex() {
            return index;
        }

        public final int getTextResource() {
            return textResource;
        }
    }

    public SupportDialogsPagerAdapter(Fragment host) {
        super(host);
    }

    @Override
    public final int getItemCount() {
        // Equals the number of tabs, and since the indices are 0 and 1, every position below this
        // count finds a tab.
        return SupportDialogsTab.values().length;
    }

    @Override
    public final @NonNull Fragment createFragment(int position) {

        var tab = SupportDialogsTab.Companion.fromPosition(position);

        if (tab == SupportDialogsTab.ALL) {
            // ALL passes false and ONLY_MY_DIALOGS passes true, so swapping the flags swaps what
            // the two pages are built with.
            return SupportDialogsFragment.FACTORY.newInstance(false);
        } else if (tab == SupportDialogsTab.ONLY_MY_DIALOGS) {
            return SupportDialogsFragment.FACTORY.newInstance(true);
        }

        // Only reached if a tab is added without a branch above.
        throw new NoWhenBranchMatchedException();
    }

}
