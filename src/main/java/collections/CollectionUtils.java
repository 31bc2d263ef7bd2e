/*
 * Static helpers over Java collections, most of which delegate to Kotlin's standard library. The
 * logic of their own is in joining two collections into an insertion-ordered set, in dropping null
 * and NONE candidates, and in the capacity estimate that several size aliases share.
 */
package collections;

import candidate.Candidate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;

import lists.CandidateList;

@SuppressWarnings("unused")
public final class CollectionUtils {
    // Joins two collections; a LinkedHashSet receiver is extended in place
    public static <T> Collection<T> plus(final Collection<? extends T> collection, final Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(elements, "collection");
        // An empty second argument returns the first unchanged, even when the first is null. A
        // null first argument returns the second collection itself, not a copy.
        if (elements.isEmpty()) {
            return (Collection<T>) collection;
        }
        if (collection == null) {
            return (Collection<T>) elements;
        }
        if (collection instanceof LinkedHashSet) {
            ((Collection<T>) collection).addAll(elements);
            return (Collection<T>) collection;
        }
        // Other collections are copied into a new LinkedHashSet, so duplicates collapse and
        // first-seen order is kept: [a, b, a] plus [b, c] gives [a, b, c], and the input is left
        // untouched.
        final LinkedHashSet<T> set = new LinkedHashSet<>(collection);
        set.addAll(elements);
        return set;
    }

    // Keeps only non-null candidates that are not the empty one
    public static final CandidateList<Candidate> filterValid(final Iterable<? extends Candidate> iterable) {
        final CandidateList<Candidate> candidateList = new CandidateList<>();
        for (final Object element : iterable) {
            final Candidate it = (Candidate)element;
            // NONE is matched by reference, so only that exact instance is dropped.
            final boolean skip = it == null || it == Candidate.Companion.NONE;
            // The double negation just skips the flagged elements.
            if (!(!skip)) continue;
            candidateList.add(it);
        }
        return candidateList;
    }

    /** The size of a collection, else the default capacity 10 (the list-building helpers' initial size). */
    public static int sizeOrDefault(final Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }

    /**
     * Like the aliases below, this returns 10 rather than the element count for an iterable that
     * is not a Collection.
     */
    public static int sizeOf(final Iterable<?> iterable) { return sizeOrDefault(iterable); }

    public static int collectionSizeOrDefault(final Iterable<?> iterable) { return sizeOrDefault(iterable); }

    public static int collectionSize(final Iterable<?> iterable) { return sizeOrDefault(iterable); }

    public static int size(final Iterable<?> iterable) { return sizeOrDefault(iterable); }

    public static <T> boolean addAll(final Collection<? super T> collection, final Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    public static <T> java.util.List<T> toList(final Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /**
     * Returns null instead of throwing when the index is outside the list, so a null result can
     * also mean a stored null.
     */
    public static <T> T getOrNull(final java.util.List<? extends T> list, final int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /**
     * Returns a new sorted list and leaves the input in its original order.
     */
    public static <T> java.util.List<T> sortedWith(final Iterable<? extends T> iterable, final java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
