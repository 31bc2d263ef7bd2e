package parcel;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

/** Parcel helper of the Parcelable models: writes a list's size, then hands back its iterator for the elements. */
public final class ParcelListHelper {
    private ParcelListHelper() {
    }

    public static <T> Iterator<T> writeSizeAndIterate(List<T> list, Parcel out) {
        out.writeInt(list.size());
        return list.iterator();
    }
}
