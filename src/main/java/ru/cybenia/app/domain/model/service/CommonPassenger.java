/*
 * Describes a passenger on a service, and in DefaultImpls builds display strings from the name
 * parts. Each builder puts the names into an array and joins them with Kotlin's joinToString. It
 * passes a limit of -1, so nothing is truncated and the "..." marker never appears. Only
 * getPassengerFio drops null parts before joining.
 */
package ru.cybenia.app.domain.model.service;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.time.LocalDate;

import java.math.BigDecimal;



public interface CommonPassenger {

    long getId();

    long getServiceId();

    long getCommonServiceId();

    String getNumber();

    String getUserFirstName();

    String getUserLastName();

    String getUserMiddleName();

    LocalDate getUserBirthDate();

    BigDecimal getCost();

    BigDecimal getFee();

    String getUserLastNameAndFirstName();

    String getPassengerFio();

    String getPassengerInitialsTwoLetters();

    String getPassengersLastNameAndFirstName();

    String getPassengersFirstNameAndLastName();

    final class DefaultImpls {

        public static String getUserLastNameAndFirstName(final CommonPassenger passenger) {
            final String[] names = new String[]{passenger.getUserFirstName(), passenger.getUserLastName()};

            // The order is first name, then last name. For example, first "Ann" and last "Lee"
            // give "Ann Lee", the same result as getPassengersFirstNameAndLastName.
            final String result = CollectionsKt.joinToString(ArraysKt.asList(names), " ", "", "", -1, "...", null);

            return result;
        }

        public static String getPassengerFio(final CommonPassenger passenger) {
            final String[] names = new String[]{passenger.getUserLastName(), passenger.getUserFirstName(), passenger.getUserMiddleName()};

            // Nulls are filtered out first, so last "Lee", first "Ann" and a null middle name give
            // "Lee Ann", with no trailing space or extra text.
            final String result = CollectionsKt.joinToString(ArraysKt.filterNotNull(names), " ", "", "", -1, "...", null);

            return result;
        }

        public static String getPassengerInitialsTwoLetters(final CommonPassenger passenger) {
            // take(1) keeps at most the first character and returns an empty string for an empty
            // name. Joined with no separator, "Lee" and "Ann" give "LA".
            final String[] initials = new String[]{StringsKt.take(passenger.getUserLastName(), 1), StringsKt.take(passenger.getUserFirstName(), 1)};
            final String result = CollectionsKt.joinToString(ArraysKt.asList(initials), "", "", "", -1, "...", null);

            return result;
        }

        public static String getPassengersLastNameAndFirstName(final CommonPassenger passenger) {
            final String[] names = new String[]{passenger.getUserLastName(), passenger.getUserFirstName()};
            final String result = CollectionsKt.joinToString(ArraysKt.asList(names), " ", "", "", -1, "...", null);

            return result;
        }

        public static String getPassengersFirstNameAndLastName(final CommonPassenger passenger) {
            final String[] names = new String[]{passenger.getUserFirstName(), passenger.getUserLastName()};
            final String result = CollectionsKt.joinToString(ArraysKt.asList(names), " ", "", "", -1, "...", null);

            return result;
        }
    }
}
