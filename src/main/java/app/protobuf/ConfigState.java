/*
 * Contract for an object that reports whether it is configured and offers a reset.
 */
package app.protobuf;

public interface ConfigState
{
    boolean isConfigured();

    void reset();
}
