/*
 * A passenger on a service, with ids, a number, name parts, birth date, cost and fee, plus derived
 * name strings that join the parts in different orders.
 */
package ru.cybenia.app.domain.model.service

import java.math.BigDecimal
import java.time.LocalDate

interface CommonPassenger {
    val id: Long
    val serviceId: Long
    val commonServiceId: Long
    val number: String
    val userFirstName: String
    val userLastName: String
    val userMiddleName: String?
    val userBirthDate: LocalDate?
    val cost: BigDecimal
    val fee: BigDecimal

    /**
     * Joins first name, then last name, the same order as passengersFirstNameAndLastName despite
     * the name.
     */
    val userLastNameAndFirstName: String
        get() = listOf(userFirstName, userLastName).joinToString(" ")

    /**
     * listOfNotNull drops a null middle name, so the result is then last name and first name with
     * no trailing space.
     */
    val passengerFio: String
        get() = listOfNotNull(userLastName, userFirstName, userMiddleName).joinToString(" ")

    /**
     * take(1) keeps the first character of each part, last name first, joined with no separator.
     */
    val passengerInitialsTwoLetters: String
        get() = listOf(userLastName.take(1), userFirstName.take(1)).joinToString("")

    val passengersLastNameAndFirstName: String
        get() = listOf(userLastName, userFirstName).joinToString(" ")

    val passengersFirstNameAndLastName: String
        get() = listOf(userFirstName, userLastName).joinToString(" ")
}
