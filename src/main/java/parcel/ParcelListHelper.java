package parcel;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

/** R8-outlined start of writing a list to a Parcel: writes its size and hands back its iterator. */
public final class ParcelListHelper {
    public static <T> Iterator<T> writeSizeAndIterate(List<T> list, Parcel out) {
        out.writeInt(list.size());
        return list.iterator();
    }
}
