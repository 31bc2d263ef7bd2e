package app.train.filter;

import androidx.activity.v_2;

import app.digest.ui.DigestItem;

import java.util.Comparator;

/**
 * Orders DigestItem elements by their digest names. Any other element type throws
 * ClassCastException.
 */
public final class PassengerNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(Object first, Object second) {
        return v_2.d(((DigestItem) first).digest.getName(), ((DigestItem) second).digest.getName());
    }
}
