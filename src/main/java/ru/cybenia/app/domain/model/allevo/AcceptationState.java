/*
 * Acceptation status enum that ties each numeric code to display resources: a name, texts for
 * trips and for expenses, a color and an icon string. Companion.fromCode turns a code back into a
 * constant by scanning getEntries() in declaration order. canEditExpenseDocument decides from the
 * state whether an expense document may be edited. REQUIRED and NOT_REQUIRED share code 0, so
 * declaration order and the allowRequired flag together decide which of them a lookup yields.
 */
package ru.cybenia.app.domain.model.allevo;

import kotlin.enums.EnumEntriesKt;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.cybenia.app.R;

/**
 * Constructor arguments run code, name, trip text, expense text, color, icon, which differs from
 * the order the fields are declared in below.
 */
public enum AcceptationState {
    REQUIRED(0, R.string.acceptation_status_required, R.string.acceptation_status_required_text, R.string.acceptation_status_required_expense_text, R.color.iconBlueInactive, R.string.acceptation_status_required_icon),
    WAITING(1, R.string.acceptation_status_waiting, R.string.acceptation_status_waiting_text, R.string.acceptation_status_waiting_expense_text, R.color.iconBlueLight, R.string.acceptation_status_waiting_icon),
    ACCEPTED(2, R.string.acceptation_status_accepted, R.string.acceptation_status_accepted_text, R.string.acceptation_status_accepted_expense_text, R.color.iconBlueInactive, R.string.acceptation_status_accepted_icon),
    REJECTED(3, R.string.acceptation_status_rejected, R.string.acceptation_status_rejected_text, R.string.acceptation_status_rejected_expense_text, R.color.iconBlueInactive, R.string.acceptation_status_rejected_icon),
    /**
     * TIME_LIMIT reuses one text for both trip and expense and borrows the rejected icon.
     */
    TIME_LIMIT(4, R.string.acceptation_status_time_limit, R.string.acceptation_status_time_limit_text, R.string.acceptation_status_time_limit_text, R.color.iconBlueInactive, R.string.acceptation_status_rejected_icon),
    /**
     * NOT_REQUIRED holds 0 for every resource id, and 0 is never a valid Android resource id, so
     * its resources cannot be resolved like the others'.
     */
    NOT_REQUIRED(0, 0, 0, 0, 0, 0);

    /**
     * Entries in declaration order; the lookup relies on this order so that code 0 meets REQUIRED
     * before NOT_REQUIRED.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    public static AcceptationState fromCode(int code, boolean allowRequired) { return Companion.fromCode(code, allowRequired); }
    private final int code;
    private final int colorState;
    private final int expenseTextRes;
    private final int iconText;
    private final int nameRes;
    private final int tripTextRes;

    AcceptationState(int code, int nameRes, int tripTextRes, int expenseTextRes, int colorState, int iconText) {
        this.code = code;
        this.nameRes = nameRes;
        this.tripTextRes = tripTextRes;
        this.expenseTextRes = expenseTextRes;
        this.colorState = colorState;
        this.iconText = iconText;
    }

    public static EnumEntries<AcceptationState> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getColorState() {
        return this.colorState;
    }

    public final int getExpenseTextRes() {
        return this.expenseTextRes;
    }

    public final int getIconText() {
        return this.iconText;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final int getTripTextRes() {
        return this.tripTextRes;
    }

    public static final class Companion {
        // REQUIRED is reported as NOT_REQUIRED unless allowRequired is set
        public final AcceptationState fromCode(int code, boolean allowRequired) {
            Object obj;
            // NOT_REQUIRED is never matched by this scan, since REQUIRED comes first with the same
            // code; it is reached only through the fallback below.
            Iterator<AcceptationState> it = AcceptationState.getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((AcceptationState) obj).getCode() == code) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            AcceptationState acceptationState = (AcceptationState) obj;
            if (acceptationState != null) {
                if (acceptationState == REQUIRED && !allowRequired) {
                    acceptationState = null;
                }
            }
            // Unknown codes also fall back to NOT_REQUIRED: fromCode(7, true) gives NOT_REQUIRED,
            // fromCode(0, true) gives REQUIRED, and fromCode(2, false) gives ACCEPTED.
            return acceptationState == null ? AcceptationState.NOT_REQUIRED : acceptationState;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * True for REQUIRED, NOT_REQUIRED and ACCEPTED. False for WAITING, REJECTED and
         * TIME_LIMIT, and for null, which the list does not contain.
         */
        public final boolean canEditExpenseDocument(AcceptationState acceptationState) {
            return CollectionsKt.listOf(new AcceptationState[]{AcceptationState.REQUIRED, AcceptationState.NOT_REQUIRED, AcceptationState.ACCEPTED}).contains(acceptationState);
        }

        /**
         * Lookup that keeps REQUIRED, so get(0) returns REQUIRED rather than NOT_REQUIRED.
         */
        public final AcceptationState get(int code) {
            return fromCode(code, true);
        }
    }
}
