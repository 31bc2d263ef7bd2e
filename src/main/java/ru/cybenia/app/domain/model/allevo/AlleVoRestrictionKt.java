/*
 * Folds a list of restrictions into one type: NONE for an empty list, NON_STRICT when every entry
 * is NON_STRICT, and STRICT otherwise.
 */
package ru.cybenia.app.domain.model.allevo;

import java.util.Iterator;
import java.util.List;

public final class AlleVoRestrictionKt {
    public static final AlleVoRestriction.Type getType(List<AlleVoRestriction> list) {
        if (list.isEmpty()) {
            return AlleVoRestriction.Type.NONE;
        }
        // non-strict only when every restriction is non-strict
        boolean allNonStrict = true;
        Iterator<AlleVoRestriction> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Any entry other than NON_STRICT, NONE included, ends the scan, so [NON_STRICT,
            // STRICT] gives STRICT.
            if (iterator.next().getType() != AlleVoRestriction.Type.NON_STRICT) {
                allNonStrict = false;
                break;
            }
        }
        return (list.isEmpty() || allNonStrict) ? AlleVoRestriction.Type.NON_STRICT : AlleVoRestriction.Type.STRICT;
    }
}
