/*
 * Models an airport service variant, with its terminal, hall, airport, cost, photos, category and
 * flight direction, as a Parcelable so Android can pass it between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The nested terminal
 * and category write their fields into the same parcel, and their CREATORs read them back at the
 * matching position. Enums travel by constant name through valueOf, while the companion get
 * operators map external string codes to constants with a fallback.
 */
package ru.cybenia.app.domain.model.variant.alrabex

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.math.BigDecimal
import ru.cybenia.app.R

data class AlraBexVariant(
    val variantId: String,
    val alraBexTerminal: AlraBexTerminal,
    val hallName: String,
    val airportName: String,
    val flightTypeName: String,
    val cost: BigDecimal,
    val photos: List<String>,
    val priceDependsOnPassenger: Boolean,
    val flightType: FlightType,
    val category: AlraBexCategory,
    val flightDirection: Direction,
    val requireTicketClass: Boolean
): Parcelable {

    /**
     * Each direction has a numeric id, a lookup string, and an icon and label resource for
     * display.
     */
    enum class Direction(val id: Long,
                         private val direction: String,
                         @DrawableRes val drawableRes: Int,
                         @StringRes val nameRes: Int){
        ARRIVAL(
            0,
            "arrival",
            R.drawable.ic_avia_arrival,
            R.string.avia_filter_page_arrival
        ),

        DEPARTURE(
            1,
            "departure",
            R.drawable.ic_avia_departure,
            R.string.avia_filter_page_departure
        );

        companion object {
            /**
             * Direction["departure"] returns DEPARTURE. Any string that does not match, including
             * one in different case such as "Departure", yields ARRIVAL instead of throwing.
             */
            operator fun get(direction: String): Direction =
                values().firstOrNull {
                    it.direction == direction
                } ?: ARRIVAL
        }
    }

    companion object CREATOR : Parcelable.Creator<AlraBexVariant> {
        override fun createFromParcel(parcel: Parcel): AlraBexVariant {
            // Reads in the order writeToParcel writes. A null string hits a !! and throws, and an
            // unknown enum name makes valueOf throw.
            return AlraBexVariant(
                parcel.readString()!!,
                AlraBexTerminal.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                FlightType.valueOf(parcel.readString()!!),
                AlraBexCategory.createFromParcel(parcel),
                Direction.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlraBexVariant?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(variantId)
        // The terminal writes its fields inline with no length marker, so its CREATOR must read
        // exactly what it writes or every later field shifts.
        alraBexTerminal.writeToParcel(dest, flags)
        dest.writeString(hallName)
        dest.writeString(airportName)
        dest.writeString(flightTypeName)
        dest.writeSerializable(cost)
        dest.writeStringList(photos)
        dest.writeInt(if(priceDependsOnPassenger) 1 else 0)
        // Enums are written by name, not id, so the reader and the writer need identical constant
        // names.
        dest.writeString(flightType.name)
        category.writeToParcel(dest, flags)
        dest.writeString(flightDirection.name)
        dest.writeInt(if(requireTicketClass) 1 else 0)
    }

    data class AlraBexCategory(val name: String,
                               val description: String,
                               val type: HallCategoryType): Parcelable {

        companion object CREATOR : Parcelable.Creator<AlraBexCategory> {
            override fun createFromParcel(parcel: Parcel): AlraBexCategory {
                return AlraBexCategory(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    HallCategoryType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<AlraBexCategory?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes name, description and type name in the order createFromParcel reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(description)
            dest.writeString(type.name)
        }

        /**
         * Each constant pairs a numeric id with the string code used for lookup. Names and codes
         * can differ, as LUGGAGE does with "baggage".
         */
        enum class HallCategoryType(val id: Long,
                                    val code: String) {
            FAST_TRACK_AND_BUSINESS_HALL(
                0,
                "fast-track-and-business-zal"
            ),

            BUSINESS_HALL(
                1,
                "business-zal"
            ),

            VIP_HALL(
                2,
                "vip-zal"
            ),

            FAST_TRACK(
                3,
                "fast-track"
            ),

            MEET_AND_ASSIST(
                4,
                "meet-and-assist"
            ),

            FAST_TRACK_AND_VIP_HALL(
                5,
                "fast-track-and-vip-zal"
            ),

            MEET_AND_ASSIST_AND_BUSINESS_HALL(
                6,
                "meet-and-assist-and-business-zal"
            ),

            LUGGAGE(
                7,
                "baggage"
            ),

            VIP_SERVICE(
                8,
                "vip-service"
            ),

            UNKNOWN(
                -1,
                ""
            );

            companion object {
                /**
                 * The match is exact on code. "vip-zal" gives VIP_HALL, while an unlisted code
                 * such as "lounge" gives UNKNOWN.
                 */
                operator fun get(code: String): HallCategoryType =
                    values().firstOrNull { code == it.code } ?: UNKNOWN
            }
        }
    }
}
