/*
 * Carries a list of service types through an Android Parcel as a count followed by one constant
 * name per element. The Creator rebuilds the list from those names in the same order.
 */
package ru.cybenia.app.domain.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelListHelper;

public final class ServiceTypeBundle implements Parcelable {
    public static final Parcelable.Creator<ServiceTypeBundle> CREATOR = new Creator();

    private final List<ServiceType> serviceList;

    public static final class Creator implements Parcelable.Creator<ServiceTypeBundle> {

        public final ServiceTypeBundle createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            ArrayList<ServiceType> arrayList = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // valueOf throws on a null or unmatched name, so the writer and reader must share
                // the same enum names. A count of 0 gives an empty list.
                arrayList.add(ServiceType.valueOf(parcel.readString()));
            }
            return new ServiceTypeBundle(arrayList);
        }

        public final ServiceTypeBundle[] newArray(int i) {
            return new ServiceTypeBundle[i];
        }
    }

    @SuppressWarnings("unchecked")
    public ServiceTypeBundle(List<? extends ServiceType> serviceList) {
        Intrinsics.checkNotNullParameter(serviceList, "serviceList");
        // Keeps the caller's list instance rather than a copy, so later changes to that list show
        // in the bundle.
        this.serviceList = (List<ServiceType>) serviceList;
    }

    public int describeContents() {
        return 0;
    }

    public final List<ServiceType> getServiceList() {
        return this.serviceList;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // createFromParcel reads the count before the names, so the helper's output must put the
        // size first.
        Iterator iterator = ParcelListHelper.writeSizeAndIterate(this.serviceList, out);
        while (iterator.hasNext()) {
            out.writeString(((ServiceType) iterator.next()).name());
        }
    }
}
