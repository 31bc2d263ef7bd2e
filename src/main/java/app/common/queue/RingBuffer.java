/*
 * Holds a 150-slot generic array with head, tail and size counters that the constructor sets to
 * zero.
 */
package app.common.queue;

public final class RingBuffer<E> {
    public int capacity;

    public E[] elements;
    public int head;
    public int tail;

    public int size;

    public RingBuffer() {
        this.capacity = 150;
        this.elements = (E[]) new Object[capacity];
        this.head = 0;
        this.tail = 0;
        this.size = 0;
    }
}
