/*
 * Read-only state flow contract that extends Flow without adding members.
 */
package flow;

public interface StateFlow<T> extends Flow {
}
