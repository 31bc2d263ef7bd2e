/*
 * Single-method contract that answers one boolean question; DeeplinkFlag implements it by reading
 * a flag.
 */
package app.protobuf;

public interface BooleanGate
{
    boolean isDeeplinkEnabled();
}
