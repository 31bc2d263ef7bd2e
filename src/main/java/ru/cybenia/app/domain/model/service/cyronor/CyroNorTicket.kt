/*
 * Holds one passenger's ticket for a service and derives two values from its own fields: a "Last
 * First" display name and a link to the ticket's printable file. Names default to empty strings,
 * while the birth date and gender must be given.
 */
package ru.cybenia.app.domain.model.service.cyronor

import android.net.Uri
import java.math.BigDecimal
import java.time.LocalDate
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.ServiceStatus

data class CyroNorTicket(
        override val id: Long,
        val userId: Long,
        override val serviceId: Long,
        val cyroNorServiceId: Long,
        val status: ServiceStatus,
        override val cost: BigDecimal,
        override val fee: BigDecimal,
        override val number: String,
        override val userFirstName: String = "",
        override val userMiddleName: String = "",
        override val userLastName: String = "",
        override val userBirthDate: LocalDate,
        val gender: Gender,
) : CommonPassenger {
        /**
         * Maps to cyroNorServiceId, not serviceId, which feeds the print link.
         */
        override val commonServiceId = cyroNorServiceId

        /**
         * Built on first access and then reused, since every field is read-only. For example,
         * "Smith" and "Anna" give "Smith Anna"; an empty first name leaves a trailing space.
         */
        val passengerLastNameAndFirstName by lazy {
                listOf(userLastName, userFirstName).joinToString(" ")
        }

        /**
         * Rebuilt on every read from the configured base URL. For example, serviceId 42 and number
         * "A1" give base/app/files/print?service_id=42&num=A1, with the query values URL-encoded.
         */
        val pdfUrl: Uri
                get() = Uri
                        .parse(ru.cybenia.app.ApiConfig.baseUrl)
                        .buildUpon()
                        .appendPath("app")
                        .appendPath("files")
                        .appendPath("print")
                        .appendQueryParameter("service_id", serviceId.toString())
                        .appendQueryParameter("num", number)
                        .build()
}
