/*
 * Holds one taxi booking, with its identifiers, statuses, dates, money amounts and customers, and
 * derives display text and costs from them. Lazy properties build a trip summary from a date or
 * date range, the start and end times and a departure-to-arrival route. Each lazy value is
 * formatted once per instance, with the locale that is current at first access, and then reused.
 * finalCost chooses between the return fee and price plus fee depending on the service status.
 * Parcel writing and reading must keep exactly the same field order, and customers are nested
 * through their own parcel methods.
 */
package ru.cybenia.app.domain.model.service.taxi

import android.os.Parcel
import android.os.Parcelable
import app.locale.LocalizedStrings
import app.update.formatDateTimeWithLocale
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.domain.model.allevo.AcceptationState
import java.math.BigDecimal
import java.time.LocalDateTime

data class TaxiService(
        val serviceId: Int,
        val taxiServiceId: Int,
        val tripId: Long,
        val extOrderId: String,
        val approvalStatus: AcceptationState,
        val serviceStatus: ServiceStatus,
        val serviceType: ServiceType,
        val serviceClass: TaxiFare,
        val serviceDate: LocalDateTime,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
        val fee: BigDecimal,
        val departure: String,
        val arrival: String,
        val penalty: BigDecimal,
        val price: BigDecimal,
        val priceNet: BigDecimal,
        val returnFee: BigDecimal,
        val timeZone: String,
        val total: BigDecimal,
        val customers: List<TaxiCustomer> = emptyList()
) : Parcelable {
    /**
     * Joins the two places with an arrow character. Empty strings still produce the arrow, so "A"
     * and "" give "A ➝ ".
     */
    private val route by lazy { listOf(departure, arrival).joinToString(" \u279d ") }

    // A trip spanning several days is shown as a date range.
    val date by lazy {
        // Only the calendar dates are compared, so times of day never decide the branch. Dates
        // that differ give "dd.MM - dd.MM.yyyy", and matching dates give a single "dd.MM.yyyy".
        if (startDate.toLocalDate() != endDate.toLocalDate()) {
            listOf(
                    startDate.formatDateTimeWithLocale("dd.MM", LocalizedStrings.currentLocale),
                    endDate.formatDateTimeWithLocale("dd.MM.yyyy", LocalizedStrings.currentLocale)
            ).joinToString(" - ")
        } else {
            startDate.formatDateTimeWithLocale("dd.MM.yyyy", LocalizedStrings.currentLocale)
        }
    }

    /**
     * Shows clock times only, with no day. On a multi-day trip the end time can read earlier than
     * the start time.
     */
    private val startEndTime by lazy {
        listOf(
                startDate.formatDateTimeWithLocale("HH:mm", LocalizedStrings.currentLocale),
                endDate.formatDateTimeWithLocale("HH:mm", LocalizedStrings.currentLocale)
        ).joinToString(" - ")
    }

    /**
     * The date, then the times, then the route, each separated by a blank line.
     */
    val tripInfo by lazy { listOf(date, startEndTime, route).joinToString("\n\n") }

    /**
     * CANCELLED uses returnFee, and every other status uses price + fee. With price 500 and fee
     * 50, the result is 550. A cancelled service with returnFee 100 gives 100. The total and
     * penalty fields are not used here.
     */
    val finalCost get() = when (serviceStatus) {
        ServiceStatus.CANCELLED -> returnFee
        else -> totalCost
    }
    /**
     * Recomputed on every access. BigDecimal addition keeps the larger scale, so 500.00 + 50 gives
     * 550.00.
     */
    val totalCost get() = price + fee

    /**
     * Combines the same fields that equals compares, multiplying by 31 at each step. tripId is
     * folded into an Int by XOR-ing its high and low 32 bits. Any field added to equals must also
     * be added here, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = serviceId
        result = 31 * result + taxiServiceId
        result = 31 * result + (tripId xor (tripId ushr 32)).toInt()
        result = 31 * result + extOrderId.hashCode()
        result = 31 * result + approvalStatus.hashCode()
        result = 31 * result + serviceStatus.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + serviceClass.hashCode()
        result = 31 * result + serviceDate.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + departure.hashCode()
        result = 31 * result + arrival.hashCode()
        result = 31 * result + penalty.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceNet.hashCode()
        result = 31 * result + returnFee.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + customers.hashCode()
        return result
    }

    /**
     * Lists every constructor field in declaration order. The lazy display values and the computed
     * costs are not included.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("TaxiService(serviceId=")
        sb.append(serviceId).append(", taxiServiceId=")
        sb.append(taxiServiceId).append(", tripId=")
        sb.append(tripId).append(", extOrderId=")
        sb.append(extOrderId).append(", approvalStatus=")
        sb.append(approvalStatus).append(", serviceStatus=")
        sb.append(serviceStatus).append(", serviceType=")
        sb.append(serviceType).append(", serviceClass=")
        sb.append(serviceClass).append(", serviceDate=")
        sb.append(serviceDate).append(", startDate=")
        sb.append(startDate).append(", endDate=")
        sb.append(endDate).append(", fee=")
        sb.append(fee).append(", departure=")
        sb.append(departure).append(", arrival=")
        sb.append(arrival).append(", penalty=")
        sb.append(penalty).append(", price=")
        sb.append(price).append(", priceNet=")
        sb.append(priceNet).append(", returnFee=")
        sb.append(returnFee).append(", timeZone=")
        sb.append(timeZone).append(", total=")
        sb.append(total).append(", customers=")
        sb.append(customers).append(')')

        return sb.toString()
    }

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each write must line up one-for-one with the reads in CREATOR.createFromParcel. Enums are
     * stored by name, so renaming a constant breaks reading of parcels written before the rename.
     * Dates and BigDecimals travel as Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serviceId)
        dest.writeInt(taxiServiceId)
        dest.writeLong(tripId)
        dest.writeString(extOrderId)
        dest.writeString(approvalStatus.name)
        dest.writeString(serviceStatus.name)
        dest.writeString(serviceType.name)
        dest.writeString(serviceClass.name)
        dest.writeSerializable(serviceDate)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeSerializable(fee)
        dest.writeString(departure)
        dest.writeString(arrival)
        dest.writeSerializable(penalty)
        dest.writeSerializable(price)
        dest.writeSerializable(priceNet)
        dest.writeSerializable(returnFee)
        dest.writeString(timeZone)
        dest.writeSerializable(total)
        // The count comes first so the reader knows how many customer records follow. Each
        // customer then writes its own fields inline in the same parcel.
        dest.writeInt(customers.size)
        for (customer in customers) {
            customer.writeToParcel(dest, flags)
        }
    }

    /**
     * Compares every constructor field. BigDecimal equality includes scale, so 1.0 and 1.00 make
     * two services unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxiService) return false

        if (serviceId != other.serviceId) return false
        if (taxiServiceId != other.taxiServiceId) return false
        if (tripId != other.tripId) return false
        if (extOrderId != other.extOrderId) return false
        if (approvalStatus != other.approvalStatus) return false
        if (serviceStatus != other.serviceStatus) return false
        if (serviceType != other.serviceType) return false
        if (serviceClass != other.serviceClass) return false
        if (serviceDate != other.serviceDate) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (fee != other.fee) return false
        if (departure != other.departure) return false
        if (arrival != other.arrival) return false
        if (penalty != other.penalty) return false
        if (price != other.price) return false
        if (priceNet != other.priceNet) return false
        if (returnFee != other.returnFee) return false
        if (timeZone != other.timeZone) return false
        if (total != other.total) return false
        if (customers != other.customers) return false

        return true
    }

    companion object {
        /**
         * @see Parcelable.Creator
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxiService> {
            // Creates an array filled with nulls, which the Parcelable framework then populates.
            override fun newArray(size: Int): Array<TaxiService?> = arrayOfNulls(size)

            // Reads values back in the write order. The !! fails if a string is null. valueOf
            // throws IllegalArgumentException for an unknown constant name, and a wrong
            // Serializable type throws ClassCastException.
            override fun createFromParcel(src: Parcel) = TaxiService(
                    serviceId = src.readInt(),
                    taxiServiceId = src.readInt(),
                    tripId = src.readLong(),
                    extOrderId = src.readString()!!,
                    approvalStatus = AcceptationState.valueOf(src.readString()!!),
                    serviceStatus = ServiceStatus.valueOf(src.readString()!!),
                    serviceType = ServiceType.valueOf(src.readString()!!),
                    serviceClass = TaxiFare.valueOf(src.readString()!!),
                    serviceDate = src.readSerializable() as LocalDateTime,
                    startDate = src.readSerializable() as LocalDateTime,
                    endDate = src.readSerializable() as LocalDateTime,
                    fee = src.readSerializable() as BigDecimal,
                    departure = src.readString()!!,
                    arrival = src.readString()!!,
                    penalty = src.readSerializable() as BigDecimal,
                    price = src.readSerializable() as BigDecimal,
                    priceNet = src.readSerializable() as BigDecimal,
                    returnFee = src.readSerializable() as BigDecimal,
                    timeZone = src.readString()!!,
                    total = src.readSerializable() as BigDecimal,
                    customers = src.readInt().let { size ->
                        val list = ArrayList<TaxiCustomer>(size)
                        // Reads exactly size customers in sequence from the same parcel, so
                        // TaxiCustomer's writeToParcel and its CREATOR must consume matching data.
                        // With a count of 0, the result is an empty list.
                        repeat(size) { list.add(TaxiCustomer.CREATOR.createFromParcel(src)) }
                        list
                    }
            )
        }
    }
}
