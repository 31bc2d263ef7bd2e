/*
 * Shared flow that also accepts values as a FlowCollector.
 */
package flow;

public interface MutableSharedFlow<T> extends Flow, FlowCollector<T> {
}
