package collections;

import java.util.List;

/** R8-outlined hashCode step of a data class for a list field: (hash + list.hashCode()) * multiplier. */
public final class ListHashCombiner {
    public static int combine(List<?> list, int hash, int multiplier) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }
}
