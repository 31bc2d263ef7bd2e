/*
 * Each function here forwards to exactly one member or constructor under a new name: window
 * insets, the toolbar divider, view visibility, passenger name and phone properties, binding
 * views, analytic fields, and the passenger and company analytic rows. Only two add anything of
 * their own: getCountryCode uppercases the region code, and the passenger row passes on only the
 * taps on passengers with restrictions.
 */
package ru.cybenia.app.ui.fragment.variant.transfer.checkout

import android.view.View
import app.binding2.TripCompanyAnalyticsBinding
import app.ui.bottomsheet.BaseFragment
import bindings.TripDigestBinding
import extensions.setVisible
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.global.ui.view.PreApprovalView
import ru.cybenia.app.global.ui.view.Toolbar
import java.util.Locale
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic

// The transfer checkout screen's names for the views, models and helpers it works with.

fun BaseFragment.setupContentInsets(view: View, container: View) = applyWindowInsets(view, container)

/**
 * Writes the toolbar's dividerVisible property.
 */
fun Toolbar.setDividerVisible(visible: Boolean) { dividerVisible = visible }

fun PreApprovalView.show() = setVisible(true)

fun Passenger.getUserInitialsFirstLetter() = userInitialsFirstLetter

fun Passenger.getUserFio() = userFio

fun Passenger.getUserLastNameAndInitials() = userLastNameAndInitials

fun Passenger.getPhoneFormatted() = phoneFormatted

/** The calling code of a region ("RU" gives 7). */
fun PhoneNumberUtil.getCountryCode(regionCode: String): Int = getCountryCodeForRegion(regionCode.uppercase(Locale.ROOT))

/**
 * The digest's fioView, under the name the checkout uses for the responsible person.
 */
val TripDigestBinding.responsiblePersonNameView get() = fioView

val TripDigestBinding.responsiblePersonInitialsView get() = initialsView

val TripCompanyAnalyticsBinding.analyticsLabelView get() = labelView

val CompanyAnalytic.fieldType get() = type

/**
 * Reads and writes the item's textValue, so the next get sees what a set wrote.
 */
var app.company.analytic.CompanyAnalyticTextItem.currentValue: String?
    get() = textValue
    set(value) { textValue = value }

/** A passenger row; a tap on a passenger who breaks the travel policy shows its notes. */
fun PassengerEditItem(passenger: Passenger, alleVoClickClickListener: (Passenger) -> Unit) =
    app.passenger.ui.PassengerEditItem(
        passenger, null, null, false, null, null,
        { p: Passenger -> if (p.alleVoRestrictions.isNotEmpty()) alleVoClickClickListener(p) }, R.color.bgBright, 0
    )

/**
 * The listener is passed through unchanged, as it is in CompanyAnalyticItem below.
 */
fun CompanyAnalyticTextItem(analytic: CompanyAnalytic, fieldValueChangedListener: (Long, String) -> Unit) =
    app.company.analytic.CompanyAnalyticTextItem(analytic, fieldValueChangedListener)

fun CompanyAnalyticItem(analytic: CompanyAnalytic, fieldClickListener: (Long, String, List<*>, Long, String) -> Unit) =
    app.company.analytic.CompanyAnalyticItem(analytic, fieldClickListener)
