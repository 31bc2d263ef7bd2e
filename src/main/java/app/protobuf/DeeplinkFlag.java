/*
 * Holds one BooleanFlag, created from FlagUris.getUri() with the argument true, and answers
 * isDeeplinkEnabled by reading and unboxing that flag's value on every call.
 */
package app.protobuf;

public final class DeeplinkFlag implements BooleanGate
{
    public static final BooleanFlag RETRIEVE_DEEPLINK_FROM_BOW;

    static {
        RETRIEVE_DEEPLINK_FROM_BOW = (BooleanFlag) new FlagFactory(FlagUris.getUri()).createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
    }

    @Override
    public final boolean isDeeplinkEnabled() {
        return (Boolean) DeeplinkFlag.RETRIEVE_DEEPLINK_FROM_BOW.getValue();
    }
}
