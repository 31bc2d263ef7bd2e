/*
 * Boxes a long and appends it to the given raw ArrayList.
 */
package app.trip;

import java.util.ArrayList;

public final class LongListUtils {
    public static final void addLong(long value, ArrayList list) {
        list.add(new Long(value));
    }
}
