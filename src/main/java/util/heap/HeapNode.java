/*
 * Contract for heap elements that record their owning queue and their array slot.
 */
package util.heap;

public interface HeapNode {
    HeapQueue<?> getQueue();
    int getIndex();
    void setQueue(HeapQueue<?> newQueue);
    void setIndex(int newIndex);
}
