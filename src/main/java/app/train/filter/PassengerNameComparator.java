/*
 * Orders DigestItems by their digest's name using Kotlin's compareValues, which places null names
 * before non-null ones. Both arguments must be DigestItems regardless of the type parameter.
 */
package app.train.filter;

import kotlin.comparisons.ComparisonsKt;

import app.digest.ui.DigestItem;

import java.util.Comparator;

public final class PassengerNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((DigestItem) first).digest.getName(), ((DigestItem) second).digest.getName());
    }
}
