package fastadapter;

import com.mikepenz.fastadapter.adapters.ModelAdapter;

import java.util.List;

/** Replaces the items of an item adapter (the default-argument form of set and setNewList). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AdapterUtils {
    private AdapterUtils() {
    }

    public static final class ItemAdapterUtils {
        private ItemAdapterUtils() {
        }

        /** retainFilter is used unless bit 1 of mask asks for its default, true. */
        public static ModelAdapter set(Object adapter, List items, boolean retainFilter, int mask, Object marker) {
            return ((ModelAdapter) adapter).set(items, (mask & 2) != 0 || retainFilter, null);
        }

        public static ModelAdapter setItems(Object adapter, List items, boolean retainFilter, int mask, Object marker) {
            return set(adapter, items, retainFilter, mask, marker);
        }

        public static ModelAdapter setNewList(Object adapter, List items, boolean retainExpanded, int mask, Object marker) {
            return ((ModelAdapter) adapter).setNewList(items, (mask & 2) == 0 && retainExpanded);
        }
    }

    public static final class Defaults {
        private Defaults() {
        }

        public static ModelAdapter setItems(Object adapter, List items, boolean retainFilter, int mask, Object marker) {
            return ItemAdapterUtils.set(adapter, items, retainFilter, mask, marker);
        }
    }

    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static ModelAdapter setItems(Object adapter, List items, boolean retainFilter, int mask, Object marker) {
            return ItemAdapterUtils.set(adapter, items, retainFilter, mask, marker);
        }
    }
}
