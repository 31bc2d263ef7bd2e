/*
 * Severity ranks; the order WARNING, ERROR, HIDDEN decides ordinal comparisons.
 */
package diagnostics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
