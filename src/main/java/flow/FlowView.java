/*
 * Marker subtype of Flow that adds no members of its own.
 */
package flow;

public interface FlowView<T> extends Flow<T> {
}
