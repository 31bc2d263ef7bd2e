/*
 * Reports whether redundant engagement removal is on. A static block defines three flags through
 * one FlagBuilder, and isEnabled reads the current value of the boolean flag it keeps.
 */
package app.protobuf;

public final class EngagementFlags implements EnabledFlag {
    public static final BooleanFlag ENGAGEMENT_FLAG;

    static {
        FlagBuilder flagsForIO = new FlagBuilder(FlagFactory.getInstance());
        flagsForIO.defineBoolean("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        // Only this definition is stored; the results of the first and third definitions are
        // dropped.
        ENGAGEMENT_FLAG = (BooleanFlag) flagsForIO.defineBoolean("measurement.collection.redundant_engagement_removal_enabled", false);
        flagsForIO.defineLong("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }

    @Override // app.protobuf.EnabledFlag
    public final boolean isEnabled() {
        return ((Boolean) ENGAGEMENT_FLAG.getValue()).booleanValue();
    }
}
