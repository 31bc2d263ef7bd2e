/*
 * Interface whose shared EMPTY constant is one NullSparseValues instance for all users.
 */
package app.sparse;

public interface SparseValuesSource {
    NullSparseValues EMPTY = new NullSparseValues();
}
