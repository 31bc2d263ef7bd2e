/*
 * Holds the criteria for a hotel search (company, city, dates, rooms, guests, child ages and
 * approval rules) and derives request values from them, such as the date list, guest ids and a
 * completeness check. The class is Parcelable through a hand-written writeToParcel and a nested
 * Creator that reads the fields back in the same order. Nullable fields are preceded by a 0/1 flag
 * and lists by their size, so the writer and the reader must change together. The companion's
 * generate builds a starting filter from a company id and a passenger list, and works out child
 * ages from birth dates.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import app.flow.longOrNullIfZero
import resourceutil.quantityString
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.allevo.AlleVoRule
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.TicketFilter

data class HotelSearchFilter(
    override val companyId: Long? = null,
    override val companyName: String? = null,
    override val companyHasAlleVo: Boolean = false,
    val alleVo: AlleVoRule? = null,
    val listAlleVo: List<AlleVoRestriction> = listOf(),
    val city: HotelCity? = null,
    val hotelName: String? = null,
    val roomCount: Int = 1,
    val checkInDate: LocalDate? = null,
    val checkOutDate: LocalDate? = null,
    val childrenAges: List<Int> = listOf(),
    override val passengers: List<Passenger>? = null,
    var listSize: Int = 0,
    val fullGuestList: List<Passenger> = listOf(),
    val selectedPreApprovedTrip: TripPreApproved? = null
) : TicketFilter, Parcelable {

    /**
     * One-element list holding the check-in date formatted as yyyy-MM-dd, or an empty string when
     * no check-in date is set. It is lazy, so it is computed once per instance; copy() produces a
     * new instance that computes it again.
     */
    val startDate by lazy {
        listOf(
            checkInDate?.format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            ).orEmpty()
        )
    }

    /**
     * Each passengerId is narrowed with toInt(). A null passenger list gives an empty list.
     */
    val userIds by lazy {
        passengers?.map { it.passengerId.toInt() } ?: listOf()
    }

    /**
     * Elvis binds tighter than &&, so a null passenger list passes the any() clause. It then fails
     * the ADULT check, which means the filter needs at least one adult guest, a company, both
     * dates and a city.
     */
    val isFilled by lazy {
        companyId != null &&
            passengers?.any() ?: true &&
            checkInDate != null &&
            checkOutDate != null &&
            Passenger.Age.ADULT in passengers.orEmpty().map { it.ageCategory } &&
            city != null
    }

    /**
     * True for any country code other than "RU", including when city or its code is null.
     */
    val isInternational: Boolean
        get() = city?.countryCode != "RU"

    val hasAlleVo by lazy {
        companyHasAlleVo || alleVo != null
    }

    fun nightsTotal(resources: Resources): String {
        // Both dates must be set, because ChronoUnit.between throws on null. For example, check-in
        // on the 10th and check-out on the 13th gives 3, which selects the plural form and also
        // fills the format argument.
        val nightsCount = ChronoUnit.DAYS.between(checkInDate, checkOutDate).toInt()
        return resources.quantityString(
            R.plurals.hotel_per_night, nightsCount, nightsCount
        )
    }

    /**
     * The write order here is the read order in Creator.createFromParcel; reordering either side
     * corrupts every field that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (companyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(companyId)
            }
            writeString(companyName)
            writeInt(if (companyHasAlleVo) 1 else 0)
            // Nested parcelables are written inline with no class name, so the reader must call
            // the matching CREATOR directly.
            alleVo.let { p ->
                if (p == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    p.writeToParcel(parcel, flags)
                }
            }
            writeInt(listAlleVo.size)
            listAlleVo.forEach { it.writeToParcel(parcel, flags) }
            city.let { p ->
                if (p == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    p.writeToParcel(parcel, flags)
                }
            }
            writeString(hotelName)
            writeInt(roomCount)
            // LocalDate is Serializable; a null date is written as null and read back as null.
            writeSerializable(checkInDate)
            writeSerializable(checkOutDate)
            writeInt(childrenAges.size)
            childrenAges.forEach {
                writeInt(it)
            }
            // A flag followed by a size keeps a null passenger list distinct from an empty one
            // after a round trip.
            passengers.let { p ->
                if (p == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(p.size)
                    p.forEach { it.writeToParcel(parcel, flags) }
                }
            }
            writeInt(listSize)
            writeInt(fullGuestList.size)
            fullGuestList.forEach {
                it.writeToParcel(parcel, flags)
            }
            selectedPreApprovedTrip.let { p ->
                if (p == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    p.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * True when the passenger count differs from roomCount, and always true for a null list. For
     * example, 2 guests and 1 room gives true, while 2 guests and 2 rooms gives false.
     */
    fun getCanSelectGuestForRoom(): Boolean {
        return passengers?.size != roomCount
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HotelSearchFilter> {
        override fun createFromParcel(parcel: Parcel): HotelSearchFilter {
            // Constructor arguments are positional and evaluated in order, which matches the
            // sequence of writes in writeToParcel.
            return HotelSearchFilter(
                parcel.readInt().let { 0 == it }.let {
                    if (it) null
                    else parcel.readLong()
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.let { p ->
                    p.readInt().let { 0 == it }.let {
                        if (it) null
                        else AlleVoRule.CREATOR.createFromParcel(p)
                    }
                },
                mutableListOf<AlleVoRestriction>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(AlleVoRestriction.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.let { p ->
                    p.readInt().let { 0 == it }.let {
                        if (it) null
                        else HotelCity.CREATOR.createFromParcel(p)
                    }
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                mutableListOf<Int>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readInt())
                    }
                },
                parcel.let { p ->
                    p.readInt().let { 0 == it }.let {
                        if (it) null
                        else arrayListOf<Passenger>().apply {
                            val size2 = p.readInt()
                            repeat(size2) {
                                // Passengers are read through the parcelize-generated creator, and
                                // p and parcel are the same object.
                                add(kotlinx.parcelize.parcelableCreator<Passenger>().createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readInt(),
                mutableListOf<Passenger>().apply {
                    val size2 = parcel.readInt()
                    repeat(size2) {
                        add(kotlinx.parcelize.parcelableCreator<Passenger>().createFromParcel(parcel))
                    }
                },
                parcel.let { p ->
                    p.readInt().let { 0 == it }.let {
                        if (it) null
                        else TripPreApproved.CREATOR.createFromParcel(p)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HotelSearchFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * An empty passenger list is stored as null, so it fails isFilled in the same way as a
         * missing list.
         */
        fun generate(companyId: Long?, passengers: List<Passenger>?) =
            HotelSearchFilter(
                companyId = companyId?.longOrNullIfZero,
                passengers = passengers?.let { list ->
                    if (list.isEmpty()) null else list
                },
                childrenAges = passengers?.let { list ->
                    if (list.isEmpty()) null else list
                }?.filter { it.ageCategory.childIfInfant() == Passenger.Age.CHILD }?.map {
                    // Age in whole years, truncated: a child born 7 years and 11 months ago gets
                    // 7. Only passengers whose category maps to CHILD through childIfInfant are
                    // counted; a null or empty list gives no ages.
                    ChronoUnit.YEARS.between(it.userBirthDate, LocalDate.now()).toInt()
                } ?: listOf()
            )

        @JvmField
        val CREATOR: Parcelable.Creator<HotelSearchFilter> = Creator()
    }
}
