package ru.cybenia.app.ui.fragment.variant

import android.os.Bundle
import app.navigation4.Router
import app.ui.bottomsheet.BaseFragment
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.global.ui.view.PreApprovalView

fun BaseFragment.addResultListener(key: String, listener: (String, Bundle) -> Unit) =
    setFragmentResultListener(key) { k, bundle -> listener(k, bundle) }

fun Router.navigateBack() = exit()

fun PreApprovalView.showWithDelay() = PreApprovalView.showWithDelay(this)

val UserProfile.fio: String get() = getFio()

val UserProfile.userInitialsFirstLetter: String get() = getUserInitialsFirstLetter()

val ru.cybenia.app.domain.model.analytics.CompanyAnalytic.fieldType get() = type

/** The id a document type goes by in the selectors' arguments: its index, as DocumentSelectorBottomSheetFragment reads it back. */
val ru.cybenia.app.domain.model.DocumentType.id: Int get() = ordinal

/** Guests can be moved between rooms only when there is more than one. */
val ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter.canSelectGuestForRoom: Boolean get() = roomCount > 1

fun app.navigation2.AppNavigator.replaceWith(screen: com.github.terrakok.cicerone.Screen) = replaceScreen(screen)

/** A modal screen shows its close button. */
fun ru.cybenia.app.global.ui.view.Toolbar.isModal(modal: Boolean) = setBackButtonVisible(modal)

fun BaseFragment.setResultListener(key: String, listener: () -> Unit) =
    setFragmentResultListener(key) { _, _ -> listener() }

fun PreApprovalView.update(trip: ru.cybenia.app.domain.model.allevo.TripPreApproved?, currency: ru.cybenia.app.presentation.CurrencySymbolDelegate) =
    bindApproval(trip, currency.symbol)
