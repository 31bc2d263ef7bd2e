/*
 * Models the amenities a bus trip can list, each as a final subclass that pairs a fixed icon
 * resource with a caller-supplied description. Every subclass hands its icon and description to
 * the base constructor, keeps its own copy of the description and overrides getDescription to
 * return it, so both copies hold the same value. Parceling stores only the description string.
 * Each subclass's CREATOR rebuilds the object through its constructor, which restores the icon, so
 * a round trip keeps the type only if the reader uses the matching creator.
 */
package ru.cybenia.app.domain.model.variant.bus;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

/**
 * Abstract base that owns the icon id; describeContents and writeToParcel are left to the
 * subclasses, and each one implements both.
 */
public abstract class BusFacility implements Parcelable {

    /**
     * Base copy of the description, set by the constructor; each subclass here overrides
     * getDescription and returns its own copy instead.
     */
    private final String description;
    /**
     * Drawable resource id chosen by the subclass constructor. It is never parceled, because each
     * subclass passes a constant.
     */
    private final int drawableRes;

    /**
     * Facility drawn with R.drawable.ic_conditioner; its layout is the one the other nine
     * subclasses repeat with a different icon.
     */
    public static final class Conditioner extends BusFacility {
        /**
         * Android looks up the creator through this exact static field name when it unparcels a
         * Conditioner, so renaming it breaks reading.
         */
        public static final Parcelable.Creator<Conditioner> CREATOR = new Creator();
        /**
         * Shadows the base field with the same value, so the overriding getDescription reads this
         * copy.
         */
        private final String description;

        public Conditioner(String description) {
            // super() must come first, so the base field is set before the null check below runs;
            // a null still aborts construction with an exception.
            super(R.drawable.ic_conditioner, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        /**
         * Zero, because the parcel holds only a string and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<Conditioner> {

            @Override
            public final Conditioner createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the single string that writeToParcel wrote; if the parcel held null,
                // the constructor's null check throws instead of building a facility.
                return new Conditioner(parcel.readString());
            }

            @Override
            public final Conditioner[] newArray(int i) {
                // Parcelable contract: returns an array of length i filled with nulls.
                return new Conditioner[i];
            }
        }

        /**
         * The flags argument is ignored; one string is the whole payload, and it must stay in step
         * with createFromParcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility shown with R.drawable.ic_document_add; it parcels and unparcels exactly like
     * Conditioner.
     */
    public static final class Documents extends BusFacility {
        public static final Parcelable.Creator<Documents> CREATOR = new Creator();
        private final String description;

        public Documents(String description) {
            // The icon is fixed here, so an unparceled Documents gets it back without the id ever
            // being written.
            super(R.drawable.ic_document_add, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<Documents> {

            @Override
            public final Documents createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Any parcel holding one string reads as a Documents with that text, even one
                // written by another facility class; the creator used decides the type.
                return new Documents(parcel.readString());
            }

            @Override
            public final Documents[] newArray(int i) {
                return new Documents[i];
            }
        }

        /**
         * Writes only the description, with no icon id and no type tag.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility with the R.drawable.ic_qr_code icon.
     */
    public static final class ETicket extends BusFacility {
        public static final Parcelable.Creator<ETicket> CREATOR = new Creator();
        /**
         * Subclass copy of the text; the base field receives the same value through super().
         */
        private final String description;

        public ETicket(String description) {
            super(R.drawable.ic_qr_code, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<ETicket> {

            @Override
            public final ETicket createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Passes readString()'s result straight to the constructor, which rejects null.
                return new ETicket(parcel.readString());
            }

            @Override
            public final ETicket[] newArray(int i) {
                return new ETicket[i];
            }
        }

        /**
         * Each call appends one string, so facilities written in sequence must be read back in the
         * same order with the matching creators.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility using R.drawable.ic_flip_seat.
     */
    public static final class FlipSeat extends BusFacility {
        public static final Parcelable.Creator<FlipSeat> CREATOR = new Creator();
        private final String description;

        /**
         * Any non-null string is accepted, including an empty one; only null is rejected.
         */
        public FlipSeat(String description) {
            super(R.drawable.ic_flip_seat, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        /**
         * Stateless creator; one shared instance lives in CREATOR.
         */
        public static final class Creator implements Parcelable.Creator<FlipSeat> {

            @Override
            public final FlipSeat createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new FlipSeat(parcel.readString());
            }

            @Override
            public final FlipSeat[] newArray(int i) {
                // Array of nulls of the requested length, used when a typed FlipSeat array is read
                // from a parcel.
                return new FlipSeat[i];
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility using R.drawable.ic_personal_light.
     */
    public static final class PersonalLight extends BusFacility {
        public static final Parcelable.Creator<PersonalLight> CREATOR = new Creator();
        private final String description;

        public PersonalLight(String description) {
            super(R.drawable.ic_personal_light, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        /**
         * Reports no special contents, like every facility here.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<PersonalLight> {

            @Override
            public final PersonalLight createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Round trip example: a PersonalLight with text t writes t, and this line reads t
                // into a new PersonalLight whose icon comes from the constructor.
                return new PersonalLight(parcel.readString());
            }

            @Override
            public final PersonalLight[] newArray(int i) {
                return new PersonalLight[i];
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility using R.drawable.ic_printer.
     */
    public static final class RequiresPrintedTicket extends BusFacility {
        public static final Parcelable.Creator<RequiresPrintedTicket> CREATOR = new Creator();
        private final String description;

        public RequiresPrintedTicket(String description) {
            super(R.drawable.ic_printer, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Overrides the base getter with the subclass copy; both return the same string.
         */
        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<RequiresPrintedTicket> {

            @Override
            public final RequiresPrintedTicket createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The result's type is set by this creator, not by anything in the parcel.
                return new RequiresPrintedTicket(parcel.readString());
            }

            @Override
            public final RequiresPrintedTicket[] newArray(int i) {
                return new RequiresPrintedTicket[i];
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // One string per object; nothing else is written.
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility using R.drawable.ic_socket.
     */
    public static final class SeatPower extends BusFacility {
        public static final Parcelable.Creator<SeatPower> CREATOR = new Creator();
        private final String description;

        public SeatPower(String description) {
            // The icon id goes to the base, which exposes it through the final getDrawableRes.
            super(R.drawable.ic_socket, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<SeatPower> {

            @Override
            public final SeatPower createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null string in the parcel makes construction throw rather than yield a
                // SeatPower.
                return new SeatPower(parcel.readString());
            }

            @Override
            public final SeatPower[] newArray(int i) {
                return new SeatPower[i];
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility using R.drawable.ic_tv.
     */
    public static final class TV extends BusFacility {
        public static final Parcelable.Creator<TV> CREATOR = new Creator();
        private final String description;

        public TV(String description) {
            super(R.drawable.ic_tv, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<TV> {

            @Override
            public final TV createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilds a TV from the one stored string; the icon is restored by the
                // constructor.
                return new TV(parcel.readString());
            }

            @Override
            public final TV[] newArray(int i) {
                return new TV[i];
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Must write exactly what createFromParcel reads: one string.
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility using R.drawable.ic_transit_ride_bus.
     */
    public static final class TransitRide extends BusFacility {
        public static final Parcelable.Creator<TransitRide> CREATOR = new Creator();
        private final String description;

        public TransitRide(String description) {
            super(R.drawable.ic_transit_ride_bus, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<TransitRide> {

            @Override
            public final TransitRide createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the description written by writeToParcel and passes it through the
                // constructor's null check.
                return new TransitRide(parcel.readString());
            }

            @Override
            public final TransitRide[] newArray(int i) {
                return new TransitRide[i];
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
        }
    }

    /**
     * Facility that uses R.drawable.ic_hotel_amenity_wifi for its icon.
     */
    public static final class WiFi extends BusFacility {
        public static final Parcelable.Creator<WiFi> CREATOR = new Creator();
        private final String description;

        public WiFi(String description) {
            super(R.drawable.ic_hotel_amenity_wifi, description, null);
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public static final class Creator implements Parcelable.Creator<WiFi> {

            @Override
            public final WiFi createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same single-string read as the other facilities; a null string makes
                // construction throw.
                return new WiFi(parcel.readString());
            }

            @Override
            public final WiFi[] newArray(int i) {
                return new WiFi[i];
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes the subclass copy of the description, which equals the base copy.
            parcel.writeString(this.description);
        }
    }

    /**
     * Stores both values as given; it is private, so subclasses enter through the marker overload
     * below.
     */
    private BusFacility(int i, String str) {
        this.drawableRes = i;
        this.description = str;
    }

    /**
     * The marker argument is unused, and every subclass here passes null; the icon id comes first
     * and the description second.
     */
    public BusFacility(int i, String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, str);
    }

    /**
     * Returns the base copy; each subclass shown overrides this, so none of them reaches it.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Final, so the icon always comes from the value given at construction.
     */
    public final int getDrawableRes() {
        return this.drawableRes;
    }
}
