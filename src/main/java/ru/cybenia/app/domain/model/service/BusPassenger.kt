/*
 * Bus passenger record that fills the CommonPassenger properties and adds ticket, user and gender
 * fields; @Parcelize generates its Parcelable code so it can travel in an Android Parcel.
 */
package ru.cybenia.app.domain.model.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cybenia.app.domain.model.Gender
import java.math.BigDecimal
import java.time.LocalDate

@Parcelize
data class BusPassenger @JvmOverloads constructor(
    override val id: Long,
    override val serviceId: Long,
    override val commonServiceId: Long,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val number: String,
    override val userFirstName: String,
    override val userMiddleName: String?,
    override val userLastName: String,
    override val userBirthDate: LocalDate,
    val ticketId: Int,
    val userId: Long,
    val gender: Gender,
    val returnAMount: BigDecimal = BigDecimal.ZERO,
    val penalty: BigDecimal = BigDecimal.ZERO
) : CommonPassenger, Parcelable
