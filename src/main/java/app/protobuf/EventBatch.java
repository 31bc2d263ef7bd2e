/*
 * Message type holding a list of EventEntry values in zze and an optional BatchMetadata in zzf,
 * with a bit field in zza. New instances start with zze set to the shared c8_2.t. getEntries
 * returns the stored list object itself. getMetadata falls back to BatchMetadata's default
 * instance when zzf is null.
 */
package app.protobuf;

import java.util.List;

public final class EventBatch extends s6_2<EventBatch, EventBatchBuilder> implements u7_2
{
    private static final EventBatch zzg;
    private int zza;
    private BatchMetadata zzf;
    private z6_2<EventEntry> zze;

    static {
        s6_2.q(EventBatch.class, zzg = new EventBatch());
    }

    public EventBatch() {
        this.zze = (z6_2<EventEntry>)(z6_2)c8_2.t;
    }

    @Override
    public final Object r(final int n) {
        // Codes 1, 3, 4, 5 and 6 give the byte 1, a d8_2 that lists EventEntry.class, a new batch,
        // a new builder and zzg; any other code leaves o null.
        final int n2 = n - 1;
        Object o = null;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 == 5) {
                            o = EventBatch.zzg;
                        }
                    }
                    else {
                        o = new EventBatchBuilder(null, null);
                    }
                }
                else {
                    o = new EventBatch();
                }
            }
            else {
                o = new d8_2(EventBatch.zzg, "", new Object[] { "", "", EventEntry.class, "" });
            }
        }
        else {
            o = (byte)1;
        }
        return o;
    }

    public static EventBatch getDefaultInstance() {
        return zzg;
    }

    public final List<EventEntry> getEntries() {
        return zze;
    }

    public final BatchMetadata getMetadata() {
        final BatchMetadata value = this.zzf;
        return value == null ? BatchMetadata.getDefaultInstance() : value;
    }
}
