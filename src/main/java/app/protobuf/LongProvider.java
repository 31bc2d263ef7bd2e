/*
 * Narrows ValueProvider to Long values and adds no members of its own.
 */
package app.protobuf;

public interface LongProvider extends ValueProvider<Long> {
}
