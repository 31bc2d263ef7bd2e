/*
 * Builder for EventRecord, seeded with its default instance; the BuilderKey argument is not read.
 */
package app.protobuf;

public final class ConfigBuilder extends o6_2<EventRecord, ConfigBuilder>
{
    public ConfigBuilder() {
        super(EventRecord.getDefaultInstance());
    }

    public ConfigBuilder(final BuilderKey key) {
        super(EventRecord.getDefaultInstance());
    }
}
