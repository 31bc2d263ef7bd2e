/*
 * Creates three session flags from one FlagFactory during class initialisation but keeps only the
 * first. isEnabled reads and unboxes that flag's value on every call, and onReset does nothing.
 */
package app.protobuf;

public final class SessionFlags implements SessionConfig
{
    public static final BooleanFlag CHECK_ON_RESET_AND_ENABLE;

    static {
        final FlagFactory factory = new FlagFactory(FlagUris.getUri());
        CHECK_ON_RESET_AND_ENABLE = (BooleanFlag) factory.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        factory.createFlag("measurement.client.sessions.check_on_startup", true);
        factory.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) SessionFlags.CHECK_ON_RESET_AND_ENABLE.getValue();
    }

    @Override
    public final void onReset() {
    }
}
