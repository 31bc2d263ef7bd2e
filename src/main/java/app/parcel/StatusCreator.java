/*
 * Rebuilds a Status from a Parcel by reading headed fields, in any order, until position end, then
 * passes them to the Status constructor.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public Status createFromParcel(Parcel parcel) {
        PendingIntent pe = null;
        int end = SafeParcelReader.m(parcel);
        int i = 0;
        int statusCode = 0;
        String message = null;
        l5.b_2 result = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits. Id 1 is the status code, 2 the message, 3
            // a PendingIntent, 4 an l5.b_2 value, and 1000 the int passed first to Status. Other
            // ids go to SafeParcelReader.l.
            switch(((char)header)) {
                case 1: {
                    statusCode = SafeParcelReader.i(parcel, header);
                    break;
                }
                case 2: {
                    message = SafeParcelReader.d(parcel, header);
                    break;
                }
                case 3: {
                    pe = SafeParcelReader.c(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 4: {
                    result = SafeParcelReader.c(parcel, header, l5.b_2.CREATOR);
                    break;
                }
                case 1000: {
                    i = SafeParcelReader.i(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.l(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.f(parcel, end);
        // Fields missing from the parcel reach the constructor as 0 or null.
        return new Status(i, statusCode, message, pe, result);
    }

    @Override
    public Status[] newArray(int size) {
        return new Status[size];
    }
}
