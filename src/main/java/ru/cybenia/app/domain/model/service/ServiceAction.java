/*
 * Immutable action entry with a label, a visibility flag and an action type. It is made Parcelable
 * by writing these three fields in a fixed order.
 */
package ru.cybenia.app.domain.model.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceAction implements Parcelable {
    private final String label;
    private final boolean show;
    private final ServiceActionType actionType;

    public static final Parcelable.Creator<ServiceAction> CREATOR = new Creator();

    public ServiceAction(final String label, final boolean show, final ServiceActionType actionType) {
        this.label = label;
        this.show = show;
        this.actionType = actionType;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getShow() {
        return this.show;
    }

    public final ServiceActionType getActionType() {
        return this.actionType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        out.writeString(this.label);
        // Stored as 1 or 0 through writeInt; the reader treats any non-zero int as true.
        out.writeInt(this.show ? 1 : 0);
        // actionType must be non-null, since name() is called on it.
        out.writeString(this.actionType.name());
    }

    public static final class Creator implements Parcelable.Creator<ServiceAction> {
        public final ServiceAction createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads match the write order: label,
            // show flag, then type name. valueOf must find that name among the constants.
            return new ServiceAction(parcel.readString(), parcel.readInt() != 0, ServiceActionType.valueOf(parcel.readString()));
        }

        public final ServiceAction[] newArray(final int size) {
            return new ServiceAction[size];
        }
    }
}
