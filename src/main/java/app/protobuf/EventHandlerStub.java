/*
 * Decodes binder transactions: code 2 writes getVersion as an int, code 1 unpacks an event and
 * passes it to onEvent, and any other code returns false. Both handled paths cast this to
 * EventHandlerImpl.
 */
package app.protobuf;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BaseBinder implements EventHandlerProxy
{
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            final int version = ((EventHandlerImpl)this).getVersion();
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
        else {
            // Values are read in the order the sender wrote them: two strings, a Bundle through
            // ParcelHelper.readTyped, then a long. Any change to that order breaks decoding.
            final String firstString = data.readString();
            final String secondString = data.readString();
            final Bundle bundle = ParcelHelper.readTyped(data, Bundle.CREATOR);
            final long number = data.readLong();
            ((EventHandlerImpl)this).onEvent(firstString, secondString, bundle, number);
            reply.writeNoException();
            return true;
        }
    }
}
