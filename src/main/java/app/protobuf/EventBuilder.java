/*
 * Builder for EventEntry values, starting from EventEntry's default instance.
 */
package app.protobuf;

public final class EventBuilder extends o6_2<EventEntry, EventBuilder>
{
    public EventBuilder() {
        super(EventEntry.getDefaultInstance());
    }
}
