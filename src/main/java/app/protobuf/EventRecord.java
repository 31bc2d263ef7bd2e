/*
 * Message type holding an integer code and a timestamp, each tracked by a presence bit in bitField
 * (bit 1 for code, bit 2 for timestamp). One default instance is created and registered with
 * BaseMessage when the class loads. newBuilder starts from that instance, and dynamicMethod
 * answers the runtime's requests for schema info, new instances, builders and the default.
 */
package app.protobuf;

public final class EventRecord extends BaseMessage<EventRecord, EventRecordBuilder> implements MessageView {
    private static final EventRecord DEFAULT_INSTANCE;
    private int bitField;
    private int code;
    private long timestamp;

    static {
        EventRecord eventRecord = new EventRecord();
        DEFAULT_INSTANCE = eventRecord;
        BaseMessage.registerDefaultInstance(EventRecord.class, eventRecord);
    }

    public static void setCode(EventRecord eventRecord, int i) {
        // Setting the bit marks code as present even when i is 0, so hasCode can tell an explicit
        // zero from an unset field.
        eventRecord.bitField |= 1;
        eventRecord.code = i;
    }

    public static void setTimestamp(EventRecord eventRecord, long j) {
        eventRecord.bitField |= 2;
        eventRecord.timestamp = j;
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's numbered requests.
    @Override // app.protobuf.BaseMessage
    public final Object dynamicMethod(int operation) {
        // operation is one-based, so operation 4 reaches case 3 and returns a fresh EventRecord;
        // operation 2 and any unlisted value return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EventRecord();
            case 4:
                return new EventRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final boolean hasCode() {
        return (this.bitField & 1) != 0;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
