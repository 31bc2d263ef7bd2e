/*
 * State flow whose current value can be replaced with setValue.
 */
package flow;

public interface MutableStateFlow<T> extends StateFlow<T>, MutableSharedFlow<T> {
    void setValue(final T p0);
}
