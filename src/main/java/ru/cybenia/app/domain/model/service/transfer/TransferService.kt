/*
 * Represents a transfer service record as a CommonService that Android can pass between components
 * in a Parcel. Constructor properties hold route, pricing, timing and provider data, and lazy or
 * computed members derive display text, a photo URI and time spans from them. writeToParcel and
 * the nested Creator must handle fields in exactly the same order; lists are written as a count
 * followed by each element. The nested TransferParams holds endpoint details, formats arrival and
 * departure times for screens, and follows the same write and read ordering.
 */
package ru.cybenia.app.domain.model.service.transfer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.flow.capitalize
import app.locale.AppLocale as LocalizedStrings
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace
import app.task.ViewUtils
import app.update.formatDateTime
import app.update.formatDateTimeWithLocale

/**
 * equals and hashCode are written out by hand over all 23 constructor properties, so the lazy and
 * computed members below never take part in comparison or hashing.
 */
data class TransferService(
    override val id: Long,
    override val status: ServiceStatus,
    override val date: LocalDateTime,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val returnCost: BigDecimal,
    val cancellationLastDate: LocalDateTime,
    val departure: String,
    val arrival: String,
    val serviceClass: String,
    val carModel: String,
    val departureDate: LocalDateTime,
    val arrivalDate: LocalDateTime,
    val passenger: String,
    val ticketDate: LocalDateTime,
    val photo: String,
    val providerName: String,
    val transferCustomers: List<TransferCustomer> = listOf(),
    val transferServiceId: Long,
    val transferParams: TransferParams,
    val route: String,
    val serviceApprovalStatus: ServiceApprovalStatus,
    override val actions: List<ServiceAction>,
) : CommonService, Parcelable {

    /**
     * These three CommonService members are fixed at construction: type is always TRANSFER, and
     * commonServiceId and description take the values of transferServiceId and route.
     */
    override val type = ServiceType.TRANSFER

    override val commonServiceId = transferServiceId

    override val description = route

    /**
     * Joins departure and arrival with an arrow, so "Airport" and "Hotel" give "Airport ➝ Hotel".
     * An empty departure still yields the separator, as " ➝ Hotel", which is why tripInfo trims
     * the result.
     */
    private val routeString by lazy {
        listOf(departure, arrival).joinToString(" ➝ ")
    }

    /**
     * Trims and capitalizes the route, then adds the arrival date formatted with the current app
     * locale, with a blank line between them. Because the value is lazy, the locale is read on
     * first access only, and later locale changes do not update an existing instance.
     */
    val tripInfo by lazy {
        listOf(
            routeString.trim().capitalize(),
            arrivalDate.formatDateTimeWithLocale("dd.MM.yyyy HH:mm", LocalizedStrings.currentLocale())
        ).joinToString("\n\n")
    }

    /**
     * Returns transferCustomers as it is, which requires TransferCustomer to be a CommonPassenger
     * because the read-only List is covariant.
     */
    override val commonPassengers: List<CommonPassenger>
        get() = transferCustomers

    /**
     * Appends the segments images, cars and photo to a fixed base address. Uri.Builder.appendPath
     * encodes each segment, so a slash inside photo is escaped rather than starting a new segment.
     */
    val photoUrl by lazy {
        Uri.parse("https://iwayex.com").buildUpon().appendPath("images").appendPath("cars")
            .appendPath(photo).build()
    }

    /**
     * Measures from the current wall-clock time in the given zone up to ticketDate. At 10:00 with
     * ticketDate at 13:30 this gives PT3H30M, and the result becomes negative once ticketDate has
     * passed. ZoneId.of throws for an unknown zone id.
     */
    fun cancellationExpiresInDuration(timeZone: String): Duration =
        Duration.between(LocalDateTime.now(ZoneId.of(timeZone)), ticketDate)

    /**
     * Enums are written by name, LocalDateTime and BigDecimal values as Serializable, and nested
     * objects inline. Creator.createFromParcel reads them in this exact sequence, so any change
     * here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(status.name)
            writeSerializable(date)
            writeSerializable(cost)
            writeSerializable(fee)
            writeSerializable(returnCost)
            writeSerializable(cancellationLastDate)
            writeString(departure)
            writeString(arrival)
            writeString(serviceClass)
            writeString(carModel)
            writeSerializable(departureDate)
            writeSerializable(arrivalDate)
            writeString(passenger)
            writeSerializable(ticketDate)
            writeString(photo)
            writeString(providerName)
            // The size prefix lets the reader rebuild the list with List(size). A size of 0 writes
            // no elements and reads back as an empty list.
            writeInt(transferCustomers.size)
            for (customer in transferCustomers) {
                customer.writeToParcel(this, flags)
            }
            writeLong(transferServiceId)
            // TransferParams is written without a class header, so the reader must call
            // TransferParams.CREATOR directly at the matching position.
            transferParams.writeToParcel(this, flags)
            writeString(route)
            // Writing the enum name means ServiceApprovalStatus.valueOf on the reading side throws
            // IllegalArgumentException if no constant has that name.
            writeString(serviceApprovalStatus.name)
            writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents() = 0

    /**
     * Combines the same fields that equals compares, using the 31-multiplier scheme, so equal
     * instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + returnCost.hashCode()
        result = 31 * result + cancellationLastDate.hashCode()
        result = 31 * result + departure.hashCode()
        result = 31 * result + arrival.hashCode()
        result = 31 * result + serviceClass.hashCode()
        result = 31 * result + carModel.hashCode()
        result = 31 * result + departureDate.hashCode()
        result = 31 * result + arrivalDate.hashCode()
        result = 31 * result + passenger.hashCode()
        result = 31 * result + ticketDate.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + providerName.hashCode()
        result = 31 * result + transferCustomers.hashCode()
        result = 31 * result + transferServiceId.hashCode()
        result = 31 * result + transferParams.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + serviceApprovalStatus.hashCode()
        result = 31 * result + actions.hashCode()
        return result
    }

    /**
     * BigDecimal equality depends on scale, so a cost of 1.0 and a cost of 1.00 make two services
     * unequal. Their hashes also differ, which keeps hashCode consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TransferService

        if (id != other.id) return false
        if (status != other.status) return false
        if (date != other.date) return false
        if (cost != other.cost) return false
        if (fee != other.fee) return false
        if (returnCost != other.returnCost) return false
        if (cancellationLastDate != other.cancellationLastDate) return false
        if (departure != other.departure) return false
        if (arrival != other.arrival) return false
        if (serviceClass != other.serviceClass) return false
        if (carModel != other.carModel) return false
        if (departureDate != other.departureDate) return false
        if (arrivalDate != other.arrivalDate) return false
        if (passenger != other.passenger) return false
        if (ticketDate != other.ticketDate) return false
        if (photo != other.photo) return false
        if (providerName != other.providerName) return false
        if (transferCustomers != other.transferCustomers) return false
        if (transferServiceId != other.transferServiceId) return false
        if (transferParams != other.transferParams) return false
        if (route != other.route) return false
        if (serviceApprovalStatus != other.serviceApprovalStatus) return false
        if (actions != other.actions) return false

        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferService> = Creator()
    }

    class Creator : Parcelable.Creator<TransferService> {
        /**
         * Each `as String` cast throws if readString returns null, so every string property must
         * be non-null when it is written. List(parcel.readInt()) reads the count first and then
         * calls the element creator once per item, in order.
         */
        override fun createFromParcel(parcel: Parcel): TransferService = TransferService(
            id = parcel.readLong(),
            status = ServiceStatus.valueOf(parcel.readString() as String),
            date = parcel.readSerializable() as LocalDateTime,
            cost = parcel.readSerializable() as BigDecimal,
            fee = parcel.readSerializable() as BigDecimal,
            returnCost = parcel.readSerializable() as BigDecimal,
            cancellationLastDate = parcel.readSerializable() as LocalDateTime,
            departure = parcel.readString() as String,
            arrival = parcel.readString() as String,
            serviceClass = parcel.readString() as String,
            carModel = parcel.readString() as String,
            departureDate = parcel.readSerializable() as LocalDateTime,
            arrivalDate = parcel.readSerializable() as LocalDateTime,
            passenger = parcel.readString() as String,
            ticketDate = parcel.readSerializable() as LocalDateTime,
            photo = parcel.readString() as String,
            providerName = parcel.readString() as String,
            transferCustomers = List(parcel.readInt()) { TransferCustomer.CREATOR.createFromParcel(parcel) },
            transferServiceId = parcel.readLong(),
            transferParams = TransferParams.CREATOR.createFromParcel(parcel),
            route = parcel.readString() as String,
            serviceApprovalStatus = ServiceApprovalStatus.valueOf(parcel.readString() as String),
            actions = List(parcel.readInt()) { ServiceAction.CREATOR.createFromParcel(parcel) }
        )

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TransferService?> = arrayOfNulls(size)
    }

    /**
     * dateDeparture is the only nullable property. The formatting getters below turn a missing
     * departure into empty strings instead of failing.
     */
    data class TransferParams(
        val dateArrival: LocalDateTime,
        val dateDeparture: LocalDateTime?,
        val startType: TransferVariantPlace.TransferVariantType,
        val finishType: TransferVariantPlace.TransferVariantType,
        val startTitle: String,
        val finishTitle: String,
        val responsibleContactPhone: String,
        val departureNumber: String,
        val arrivalNumber: String,
        val trainNumber: String,
        val trainWagonDepartureNumber: String,
        val trainWagonArrivalNumber: String
    ) : Parcelable {

        /**
         * These getters recompute on every access. Arrival uses dd.MM.yyyy for the date and HH:mm
         * for the time, so 14:30 stays "14:30".
         */
        private val dateArrivalFormat: String
            get() = dateArrival.formatDateTime("dd.MM.yyyy")

        private val timeArrivalFormat: String
            get() = dateArrival.formatDateTime("HH:mm")

        /**
         * A null dateDeparture gives "" from both departure getters, because run is skipped and
         * the elvis operator supplies the default.
         */
        private val dateDepartureFormat: String
            get() = dateDeparture?.run { formatDateTime("dd.MM.yyyy") } ?: ""

        private val timeDepartureFormat: String
            get() = dateDeparture?.run { formatDateTime("HH:mm") } ?: ""

        /**
         * Fills the transfer_service_time resource with the date part and the time part as two
         * separate arguments, for example a dd.MM.yyyy date and "14:30".
         */
        val dateArrivalScreenString: String
            get() = ViewUtils.getFormattedString(
                R.string.transfer_service_time,
                dateArrivalFormat,
                timeArrivalFormat
            )

        /**
         * With no departure date, both arguments are empty, so the template is still formatted but
         * its date and time slots are blank.
         */
        val dateDepartureScreenString: String
            get() = ViewUtils.getFormattedString(
                R.string.transfer_service_time,
                dateDepartureFormat,
                timeDepartureFormat
            )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeSerializable(dateArrival)
                // writeSerializable accepts null and records a null marker, which the reader gets
                // back through the nullable LocalDateTime? cast.
                writeSerializable(dateDeparture)
                writeString(startType.name)
                writeString(finishType.name)
                writeString(startTitle)
                writeString(finishTitle)
                writeString(responsibleContactPhone)
                writeString(departureNumber)
                writeString(arrivalNumber)
                writeString(trainNumber)
                writeString(trainWagonDepartureNumber)
                writeString(trainWagonArrivalNumber)
            }
        }

        override fun describeContents() = 0

        /**
         * A null dateDeparture contributes 0, which matches equals treating two null departures as
         * equal.
         */
        override fun hashCode(): Int {
            var result = dateArrival.hashCode()
            result = 31 * result + (dateDeparture?.hashCode() ?: 0)
            result = 31 * result + startType.hashCode()
            result = 31 * result + finishType.hashCode()
            result = 31 * result + startTitle.hashCode()
            result = 31 * result + finishTitle.hashCode()
            result = 31 * result + responsibleContactPhone.hashCode()
            result = 31 * result + departureNumber.hashCode()
            result = 31 * result + arrivalNumber.hashCode()
            result = 31 * result + trainNumber.hashCode()
            result = 31 * result + trainWagonDepartureNumber.hashCode()
            result = 31 * result + trainWagonArrivalNumber.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TransferParams

            if (dateArrival != other.dateArrival) return false
            if (dateDeparture != other.dateDeparture) return false
            if (startType != other.startType) return false
            if (finishType != other.finishType) return false
            if (startTitle != other.startTitle) return false
            if (finishTitle != other.finishTitle) return false
            if (responsibleContactPhone != other.responsibleContactPhone) return false
            if (departureNumber != other.departureNumber) return false
            if (arrivalNumber != other.arrivalNumber) return false
            if (trainNumber != other.trainNumber) return false
            if (trainWagonDepartureNumber != other.trainWagonDepartureNumber) return false
            if (trainWagonArrivalNumber != other.trainWagonArrivalNumber) return false

            return true
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferParams> = Creator()
        }

        class Creator : Parcelable.Creator<TransferParams> {
            override fun createFromParcel(parcel: Parcel): TransferParams = TransferParams(
                dateArrival = parcel.readSerializable() as LocalDateTime,
                dateDeparture = parcel.readSerializable() as LocalDateTime?,
                startType = TransferVariantPlace.TransferVariantType.valueOf(parcel.readString() as String),
                finishType = TransferVariantPlace.TransferVariantType.valueOf(parcel.readString() as String),
                startTitle = parcel.readString() as String,
                finishTitle = parcel.readString() as String,
                responsibleContactPhone = parcel.readString() as String,
                departureNumber = parcel.readString() as String,
                arrivalNumber = parcel.readString() as String,
                trainNumber = parcel.readString() as String,
                trainWagonDepartureNumber = parcel.readString() as String,
                trainWagonArrivalNumber = parcel.readString() as String
            )

            override fun newArray(size: Int): Array<TransferParams?> = arrayOfNulls(size)
        }
    }

    /**
     * Duration.toHours truncates toward zero, so a gap of 2 hours 59 minutes gives 2. The value is
     * negative when cancellationLastDate falls after arrivalDate, and it is recomputed on every
     * access.
     */
    val cancellationTime: Int // часы
        get() = Duration.between(cancellationLastDate, arrivalDate).toHours().toInt()
}
