/*
 * Holds one customer of an arbitrary service as an immutable value that satisfies the shared
 * CommonPassenger contract, carrying its cost, fee, number and personal data.
 */
package ru.cybenia.app.domain.model.service.arbitrary

import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.CommonPassenger
import java.math.BigDecimal
import java.time.LocalDate

data class ArbitraryCustomer(
        override val id: Long,
        override val serviceId: Long,
        val arbitraryServiceId: Long,
        val userId: Long,
        val gender: Gender,
        override val cost: BigDecimal,
        override val fee: BigDecimal,
        override val number: String,
        override val userFirstName: String,
        override val userMiddleName: String? = null,
        override val userLastName: String,
        override val userBirthDate: LocalDate,
) : CommonPassenger {
    /**
     * The shared service id comes from arbitraryServiceId, not from serviceId, so the two can
     * differ.
     */
    override val commonServiceId = arbitraryServiceId
}
