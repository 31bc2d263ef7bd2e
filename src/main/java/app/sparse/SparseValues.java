/*
 * Fixed ten-slot int store where a bitmask tracks which slots hold values; puts outside 0..9 are
 * ignored, copyFrom merges only the other's set slots, and slot 7 is read with a 65535 fallback.
 */
package app.sparse;

public final class SparseValues {
    public final int[] values = new int[10];
    // bit i is set when values[i] holds a value
    public int mask;

    public final void copyFrom(SparseValues other) {
        int offset = 0;
        for (int value : other.values) {
            boolean set = ((1 << offset) & other.mask) != 0;
            if (set) {
                put(offset, value);
            }
            ++offset;
        }
    }

    public final SparseValues put(int key, int value) {
        if (key >= 0 && key < values.length) {
            mask = mask | 1 << key;
            values[key] = value;
        }
        return this;
    }

    public final int valueOrDefault() {
        return (mask & (1 << 7)) != 0 ? values[7] : 65535;
    }
}
