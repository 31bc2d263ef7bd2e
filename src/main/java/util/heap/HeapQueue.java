/*
 * Keeps HeapNode elements in an array-backed binary min-heap ordered by compareTo, so slot 0 holds
 * the smallest. add appends a node and sifts it up; removeAt fills the hole with the last node and
 * sifts that node up or down. swap keeps each node's stored index equal to its slot, so the index
 * read from a node can be passed to removeAt. A removed node is detached by clearing its queue and
 * setting its index to -1, and poll synchronizes on the queue while add and removeAt take no lock
 * themselves.
 */
package util.heap;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.EventLoopImplBase;

public class HeapQueue<T extends HeapNode & Comparable<? super T>> {
    public T[] items;
    /**
     * Count of occupied slots; every slot at or above _size is null.
     */
    private volatile int _size = 0;

    public final void add(T node) {
        // Only nodes of type EventLoopImplBase.c_2 are accepted; any other HeapNode fails this
        // cast with ClassCastException.
        EventLoopImplBase.c_2 task = (EventLoopImplBase.c_2) node;
        task.setQueue(this);
        HeapNode[] items = this.items;
        if (items == null) {
            // The first add allocates 4 slots, and a full array doubles, so capacity runs 4, 8,
            // 16.
            items = new HeapNode[4];
            this.items = (T[]) items;
        } else if (_size >= items.length) {
            Object[] copy = Arrays.copyOf(items, _size * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            items = (HeapNode[]) copy;
            this.items = (T[]) items;
        }
        int itemIdx = _size;
        _size = itemIdx + 1;
        items[itemIdx] = task;
        task.r = itemIdx;
        // The new node starts in the last slot and moves up past any larger parent.
        siftUp(itemIdx);
    }

    /**
     * Requires items to be allocated and idx to be below the current size.
     */
    public final T removeAt(int idx) {
        T[] items = this.items;
        Intrinsics.checkNotNull(items);
        _size--;
        // Move the last node into the freed slot, then restore heap order around it.
        rebalance:
        if ((idx < _size)) {
            swap(idx, _size);
            // Parent slot of idx; for idx 0 the value goes unused because the check below skips
            // it.
            int p = (idx - 1) / 2;
            if (idx > 0) {
                T moved = items[idx];
                Intrinsics.checkNotNull(moved);
                T parent = items[p];
                Intrinsics.checkNotNull(parent);
                // A moved node smaller than its parent can only go up, so the downward pass is
                // skipped.
                if (moved.compareTo(parent) < 0) {
                    swap(idx, p);
                    siftUp(p);
                    break rebalance;
                }
            }
            int c;
            // Otherwise sift down: at idx 1 the children sit at 3 and 4, and the smaller of them
            // is swapped up while it is smaller than the node.
            while ((c = 2 * idx + 1) < _size) {
                T[] children = this.items;
                Intrinsics.checkNotNull(children);
                int r = c + 1;
                if ((r < _size)) {
                    T right = children[r];
                    Intrinsics.checkNotNull(right);
                    T left = children[c];
                    Intrinsics.checkNotNull(left);
                    if (right.compareTo(left) < 0) {
                        c = r;
                    }
                }
                T current = children[idx];
                Intrinsics.checkNotNull(current);
                T child = children[c];
                Intrinsics.checkNotNull(child);
                // A tie stops the descent, so equal nodes are not moved.
                if (current.compareTo(child) <= 0) {
                    break;
                }
                swap(idx, c);
                idx = c;
            }
        }
        // The removed node now sits in the old last slot, outside the heap; when idx was already
        // last, no swap took place.
        T result = items[_size];
        Intrinsics.checkNotNull(result);
        result.setQueue(null);
        result.setIndex(-1);
        items[_size] = null;
        return result;
    }

    public final T poll() {
        synchronized (this) {
            // Returns null on an empty queue instead of throwing.
            return _size > 0 ?  removeAt(0) : null;
        }
    }

    public final void siftUp(int idx) {
        while (idx > 0) {
            T[] items = this.items;
            Intrinsics.checkNotNull(items);
            // Example: idx 5 has parent 2, and idx 2 has parent 0.
            int p = (idx - 1) / 2;
            T parent = items[p];
            Intrinsics.checkNotNull(parent);
            T current = items[idx];
            Intrinsics.checkNotNull(current);
            if (parent.compareTo(current) <= 0) {
                break;
            }
            swap(idx, p);
            idx = p;
        }
    }

    public final void swap(int i, int j) {
        T[] items = this.items;
        Intrinsics.checkNotNull(items);
        T ii = items[j];
        Intrinsics.checkNotNull(ii);
        T jj = items[i];
        Intrinsics.checkNotNull(jj);
        items[i] = ii;
        items[j] = jj;
        // Both indices are updated so each node's getIndex keeps matching its slot.
        ii.setIndex(i);
        jj.setIndex(j);
    }

    public final T peek() {
        T[] items = this.items;
        // Returns null before the first add, and also once the queue is empty, because removal
        // clears the vacated slot.
        return items != null  ? items[0] : null;
    }

    public final boolean isEmpty() { return _size == 0; }
}
