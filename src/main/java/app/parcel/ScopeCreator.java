/*
 * Rebuilds a Scope from a Parcel by reading headed fields until position end. It keeps field 1 as
 * an int and field 2 as the scope name.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public Scope createFromParcel(Parcel parcel) {
        int i = 0;
        int end = SafeParcelReader.m(parcel);
        String scopeName = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id. Ids other than 1 and 2
            // go to SafeParcelReader.l, and absent fields stay 0 or null.
            switch(((char)header)) {
                case 1: {
                    i = SafeParcelReader.i(parcel, header);
                    break;
                }
                case 2: {
                    scopeName = SafeParcelReader.d(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.l(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.f(parcel, end);
        return new Scope(i, scopeName);
    }

    @Override
    public Scope[] newArray(int size) {
        return new Scope[size];
    }
}
