package app.protobuf;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * List helpers. A list made only of item adapters is wrapped at once in a FastAdapter over them,
 * as the lazy adapter providers expect.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ListUtils {
    private ListUtils() {
    }

    private static <R> R listOrAdapter(List list) {
        if (list.isEmpty()) return (R) list;
        for (Object o : list) {
            if (!(o instanceof IAdapter)) return (R) list;
        }
        return (R) FastAdapter.Companion.with((java.util.Collection) list);
    }

    public static <R> R listOf(Object... items) { return listOrAdapter(Arrays.asList(items)); }
    public static <R> R asList(Object... items) { return listOrAdapter(Arrays.asList(items)); }
    public static <R> R toList(Object... items) { return listOrAdapter(Arrays.asList(items)); }
    public static <R> R singletonList(Object item) { return listOrAdapter(Collections.singletonList(item)); }
    public static <T> List<T> singletonListOf(T item) { return Collections.singletonList(item); }
    public static <T> List<T> listOfSingle(T item) { return Collections.singletonList(item); }

    public static <T> List<T> listOfNullable(T item) {
        return item == null ? Collections.emptyList() : Collections.singletonList(item);
    }

    public static <T> List<T> listOfNotNull(T... items) {
        List<T> out = new ArrayList<>();
        for (T t : items) if (t != null) out.add(t);
        return out;
    }

    public static <T> T firstOrNull(List<? extends T> list) { return list.isEmpty() ? null : list.get(0); }
    public static int lastIndex(List<?> list) { return list.size() - 1; }

    public static FastAdapter createFastAdapter(Object adapter) { return FastAdapter.Companion.with((IAdapter) adapter); }
    public static FastAdapter fastAdapterOf(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter adapterOf(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter withAdapter(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter getAdapter(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter wrap(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter unwrap(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter snapshotList(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter asImmutable(Object adapter) { return createFastAdapter(adapter); }
    public static FastAdapter toNonNullList(Object adapter) { return createFastAdapter(adapter); }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) { return EnumEntriesKt.enumEntries(values); }
    public static <E extends Enum<E>> EnumEntries<E> toEnumEntries(E[] values) { return enumEntries(values); }
    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) { return enumEntries(values); }
    public static <E extends Enum<E>> EnumEntries<E> toEntries(E[] values) { return enumEntries(values); }

    public static void throwIndexOverflow() { throw new ArithmeticException("Index overflow has happened."); }
    public static void checkIndexOverflow() { throwIndexOverflow(); }
}
