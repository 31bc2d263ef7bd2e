/*
 * Declares a single yes-or-no query that implementers answer through isEnabled.
 */
package app.protobuf;

public interface EnabledCheck {
    boolean isEnabled();
}
