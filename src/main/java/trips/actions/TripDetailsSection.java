/*
 * Fixed set of six entries, each bound to a drawable resource id for its icon. The constants share
 * their names with the case labels in TripDetailsMenuClickHandler.
 */
package trips.actions;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import ru.cybenia.app.R;

public enum TripDetailsSection {
    NEW_SERVICE(R.drawable.ic_basket),
    EMPLOYEES(R.drawable.ic_profile_2),
    DIALOG(R.drawable.ic_tab_support),
    TAXI(R.drawable.ic_taxi),
    PREPAYMENT(R.drawable.ic_document_add),
    ATTACHMENTS(R.drawable.ic_attach_clip);
    
    public static final Companion Companion = new Companion();
    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on each
     * call.
     */
    private static final EnumEntries<TripDetailsSection> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int iconRes;

    public static final class Companion {
    }

    private TripDetailsSection(int iconRes) {
        this.iconRes = iconRes;
    }

    public static EnumEntries<TripDetailsSection> getEntries() {
        return ENTRIES;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
