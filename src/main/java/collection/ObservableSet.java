package collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** A snapshot of a set whose size the seat listener reads as a field. */
public final class ObservableSet<E> extends AbstractSet<E> {
    private final Set<E> items;
    public final int size;

    public ObservableSet(Set<? extends E> items) {
        this.items = new LinkedHashSet<>(items);
        this.size = this.items.size();
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return size;
    }
}
