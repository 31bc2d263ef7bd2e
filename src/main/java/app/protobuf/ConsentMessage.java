/*
 * Message type with four optional fields (an int, two NestedMessage values and a boolean) whose
 * presence is tracked as bits in zza. The static setters write a field and set its bit on the
 * message passed in, so they change that message in place. Getters return the stored value; for
 * the nested fields they return NestedMessage's default instance when the field is unset.
 */
package app.protobuf;

public final class ConsentMessage extends s6_2<ConsentMessage, ConsentMessageBuilder> implements u7_2
{
    private static final ConsentMessage zzi;
    /**
     * Presence bits are 1 for zze, 2 for zzf, 4 for zzg and 8 for zzh. After setNumber and setFlag
     * the mask is 1 | 8 = 9, so hasNumber is true and hasSecondNested is false, since 9 & 4 = 0.
     */
    private int zza;
    private int zze;
    private NestedMessage zzf;
    private NestedMessage zzg;
    private boolean zzh;

    static {
        s6_2.q(ConsentMessage.class, zzi = new ConsentMessage());
    }

    @Override
    public final Object r(final int n) {
        // Codes 1, 3, 4, 5 and 6 return the byte 1, a d8_2 built from zzi, a new message, a new
        // builder and zzi; every other code returns null.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return ConsentMessage.zzi;
                    }
                    return new ConsentMessageBuilder(null);
                }
                else {
                    return new ConsentMessage();
                }
            }
            else {
                return new d8_2(ConsentMessage.zzi, "", new Object[] { "", "", "", "", "" });
            }
        }
        else {
            return (byte)1;
        }
    }

    public static ConsentMessage getDefaultInstance() {
        return zzi;
    }

    public static void setNumber(final ConsentMessage message, final int value) {
        message.zza |= 1;
        message.zze = value;
    }

    public static void setFirstNested(final ConsentMessage message, final NestedMessage value) {
        message.zzf = value;
        message.zza |= 2;
    }

    public static void setSecondNested(final ConsentMessage message, final NestedMessage value) {
        message.zzg = value;
        message.zza |= 4;
    }

    public static void setFlag(final ConsentMessage message, final boolean value) {
        message.zza |= 8;
        message.zzh = value;
    }

    public static ConsentMessageBuilder newBuilder() {
        return (ConsentMessageBuilder) zzi.m();
    }

    public final boolean hasNumber() {
        return (zza & 1) != 0;
    }

    public final int getNumber() {
        return zze;
    }

    public final NestedMessage getFirstNested() {
        final NestedMessage value = this.zzf;
        return value == null ? NestedMessage.getDefaultInstance() : value;
    }

    public final boolean hasSecondNested() {
        return (zza & 4) != 0;
    }

    public final NestedMessage getSecondNested() {
        final NestedMessage value = this.zzg;
        return value == null ? NestedMessage.getDefaultInstance() : value;
    }

    public final boolean hasFlag() {
        return (zza & 8) != 0;
    }

    public final boolean getFlag() {
        return zzh;
    }
}
