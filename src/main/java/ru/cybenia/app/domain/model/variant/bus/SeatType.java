/*
 * Models three kinds of SeatType for a bus: a seat with a number, a fee and a selectable flag; a
 * space of one of two kinds; and a single wheel marker. Each kind implements Parcelable on its
 * own. Seat writes its fields in a fixed order, Space writes its kind's enum name and Wheel writes
 * a placeholder int. Space kinds can also be looked up from short codes through the companion,
 * which falls back to GONE when no code matches.
 */
package ru.cybenia.app.domain.model.variant.bus;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntriesKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;

import kotlin.enums.EnumEntries;

public abstract class SeatType implements Parcelable {

    /**
     * Holds a seat number, its fee and whether it can be chosen; the fee must be non-null.
     */
    public static final class Seat extends SeatType {

        public static final Parcelable.Creator<Seat> CREATOR = new Creator();
        private final BigDecimal fee;
        private final boolean isSelectable;
        private final int number;

        public static final class Creator implements Parcelable.Creator<Seat> {

            @Override
            public final Seat createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so number, fee and flag are read in
                // the order writeToParcel wrote them. Any nonzero flag int means true, and a null
                // fee fails the constructor's null check.
                return new Seat(parcel.readInt(), (BigDecimal) parcel.readSerializable(), parcel.readInt() != 0);
            }

            @Override
            public final Seat[] newArray(int i) {
                return new Seat[i];
            }
        }

        public Seat(int number, BigDecimal fee, boolean isSelectable) {
            super(null);
            Intrinsics.checkNotNullParameter(fee, "fee");
            this.number = number;
            this.fee = fee;
            this.isSelectable = isSelectable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final BigDecimal getFee() {
            return this.fee;
        }

        public final int getNumber() {
            return this.number;
        }

        public final boolean isSelectable() {
            return this.isSelectable;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.number);
            // The fee goes through Java serialization, which keeps the BigDecimal's scale, so
            // 150.00 stays 150.00 rather than 150.
            parcel.writeSerializable(this.fee);
            // The boolean is stored as 1 or 0.
            parcel.writeInt(this.isSelectable ? 1 : 0);
        }
    }

    /**
     * Non-seat entry whose kind is one BusSpaceType.
     */
    public static final class Space extends SeatType {

        public static final Parcelable.Creator<Space> CREATOR = new Creator();
        private final BusSpaceType type;

        public enum BusSpaceType {
            /**
             * Each kind lists the codes that map to it. Lookup checks kinds in declaration order,
             * so a code listed under both would resolve to INVISIBLE.
             */
            INVISIBLE(CollectionsKt.listOf("a")),
            GONE(CollectionsKt.listOf(" "));

            private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
            public static final Companion Companion = new Companion(null);
            private final List<String> code;

            /** Kotlin callers reach the companion's lookup through the enum itself. */
            public static BusSpaceType get(String code) {
                return Companion.get(code);
            }

            public static final class Companion {

                private Companion() {
                }

                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                // Falls back to GONE for unknown codes
                public final BusSpaceType get(String str) {
                    BusSpaceType busSpaceType;
                    Intrinsics.checkNotNullParameter(str, "code");
                    BusSpaceType[] values = BusSpaceType.values();
                    int length = values.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            busSpaceType = null;
                            break;
                        }
                        busSpaceType = values[i];
                        // Matches by list membership with equals, so the test is exact and
                        // case-sensitive: "a" gives INVISIBLE, " " gives GONE through its own
                        // entry, and "A" or "b" also give GONE.
                        if (busSpaceType.getCode().contains(str)) {
                            break;
                        }
                        i++;
                    }
                    return busSpaceType == null ? BusSpaceType.GONE : busSpaceType;
                }
            }

            BusSpaceType(List<String> list) {
                this.code = list;
            }

            public static EnumEntries<BusSpaceType> getEntries() {
                return ENTRIES;
            }

            public final List<String> getCode() {
                return this.code;
            }
        }

        public static final class Creator implements Parcelable.Creator<Space> {

            @Override
            public final Space createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Enum.valueOf rebuilds the kind from its name; a name not in the enum throws
                // IllegalArgumentException, so renaming a constant breaks reading parcels that
                // hold the old name.
                return new Space(BusSpaceType.valueOf(parcel.readString()));
            }

            @Override
            public final Space[] newArray(int i) {
                return new Space[i];
            }
        }

        public Space(BusSpaceType type) {
            super(null);
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final BusSpaceType getType() {
            return this.type;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes the constant name, not a code from its list.
            parcel.writeString(this.type.name());
        }
    }

    /**
     * Stateless singleton; every unparceled Wheel is the same INSTANCE, so identity comparison
     * works.
     */
    public static final class Wheel extends SeatType {
        public static final Wheel INSTANCE = new Wheel();
        public static final Parcelable.Creator<Wheel> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Wheel> {

            @Override
            public final Wheel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the placeholder int that writeToParcel wrote, keeping the parcel
                // position aligned; its value is ignored.
                parcel.readInt();
                return Wheel.INSTANCE;
            }

            @Override
            public final Wheel[] newArray(int i) {
                return new Wheel[i];
            }
        }

        private Wheel() {
            super(null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Placeholder payload that createFromParcel reads and discards; removing it on only
            // one side would misalign later reads.
            parcel.writeInt(1);
        }
    }

    /**
     * Private, so subtypes are created only through the marker overload below.
     */
    private SeatType() {
    }

    /**
     * The marker is ignored, and every subclass here passes null.
     */
    public SeatType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
