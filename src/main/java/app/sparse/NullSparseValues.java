package app.sparse;

/**
 * Дефолтное значение
 */
public final class NullSparseValues implements SparseValuesSource {

}
